package me.mc3904.gateways.membership;

/** USER may use a gate, MEMBER runs it, REVENUE is paid by it **/
public enum MemberType {
	USER, MEMBER, REVENUE
}
