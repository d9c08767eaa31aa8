/*
 * Immutable row of the location list whose public final fields are read directly. Entries with the
 * same group belong under the same header.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

/**
 * A country of the location list: group is its section header (the "most popular" label or the
 * first letter), code the ISO country code and name the shown name.
 */
public class LocationEntry {

	public final String group;
	public final String code;
	public final String name;

	public LocationEntry(String group, String code, String name) {
		this.group = group;
		this.code = code;
		this.name = name;
	}
}
