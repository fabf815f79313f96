package me.mc3904.gateways.flags;

import me.mc3904.gateways.enums.GateAnimation;
import me.mc3904.gateways.enums.GateSubstance;

/** The flags of a gate, each with its default **/
public enum GateFlag {
	LOCAL(new Flag<Boolean>("Local", Boolean.class, true)), //connects to gates nearby
	WHITELIST(new Flag<Boolean>("Whitelist", Boolean.class, false)), //only members may use it
	PASSWORD(new Flag<String>("Password", String.class, null)),
	LOCK(new Flag<Boolean>("Lock", Boolean.class, false)),
	PRICE(new Flag<Double>("Price", Double.class, 0.0)),
	ONOPEN(new Flag<GateAnimation>("OnOpen", GateAnimation.class, GateAnimation.EXPAND)),
	ONCLOSE(new Flag<GateAnimation>("OnClose", GateAnimation.class, GateAnimation.CONTRACT)),
	SUBSTANCE(new Flag<GateSubstance>("Substance", GateSubstance.class, GateSubstance.NETHER)),
	DELAY(new Flag<Integer>("Delay", Integer.class, 2)), //seconds before travel
	PERMISSION(new Flag<String>("Permission", String.class, null)),
	DISCOVERY(new Flag<Boolean>("Discovery", Boolean.class, true)), //found by coming near
	RETURN(new Flag<Boolean>("Return", Boolean.class, true)), //can connect outwards
	VISIBLE(new Flag<Boolean>("Visible", Boolean.class, true));

	private final Flag<?> flag;

	GateFlag(Flag<?> flag) {
		this.flag = flag;
	}

	public Flag<?> getFlag() {
		return flag;
	}
}
