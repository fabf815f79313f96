package me.mc3904.gateways.filters;

import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

/** Gates the player belongs to, as that type (null: any) **/
public class GateMemberFilter extends GateFilter {

	private String player;
	private MemberType type;

	public GateMemberFilter(String player, MemberType type) {
		this.player = player;
		this.type = type;
	}

	@Override
	protected boolean matches(Gate g) {
		return type == null ? g.hasPlayer(player) : g.hasMembership(player, type);
	}
}
