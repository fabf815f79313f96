package me.mc3904.gateways.membership;

/** Objects that are linked to another plugin by reference **/
public interface PluginDependance {

	/** Update plugin references **/
	public boolean refresh();
}
