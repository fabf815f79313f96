/*
 * Exposes the password an object is protected by.
 */
package me.mc3904.gateways.misc;

public interface Passworded {

	public String getPassword();
}
