/*
 * Exposes the permission node an object requires.
 */
package me.mc3904.gateways.misc;

public interface Permissioned {

	public String getPermission();
}
