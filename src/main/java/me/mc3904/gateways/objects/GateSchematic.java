package me.mc3904.gateways.objects;

/** A required frame shape, when the config forces one **/
public interface GateSchematic {

	public boolean verify(Gate gate);
}
