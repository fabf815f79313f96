/*
 * Keeps the gates tied to one group, optionally by member type.
 */
package me.mc3904.gateways.filters;

import me.mc3904.gateways.membership.Group;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

/** Gates the group belongs to, as that type (null: any) **/
public class GateGroupFilter extends GateFilter {

	private Group group;
	private MemberType type;

	public GateGroupFilter(Group group, MemberType type) {
		this.group = group;
		this.type = type;
	}

	@Override
	protected boolean matches(Gate g) {
		// A null type matches any gate listing the group; otherwise the gate must grant the group
		// that type.
		return type == null ? g.getGroups().contains(group) : g.hasMembership(group, type);
	}
}
