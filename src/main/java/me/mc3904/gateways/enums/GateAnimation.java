package me.mc3904.gateways.enums;

/** How a portal opens or closes **/
public enum GateAnimation {
	EXPAND, CONTRACT, FLICKER, INSTANT
}
