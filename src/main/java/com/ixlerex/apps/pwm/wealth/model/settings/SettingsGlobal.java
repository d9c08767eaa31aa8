/*
 * Language and location pair in which either part may be absent; the static factories build a pair
 * with only a language, only a location, or both, and the getters normalise letter case.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

public class SettingsGlobal {

	private String language;
	private String location;

	private SettingsGlobal(String language, String location) {
		this.language = language;
		this.location = location;
	}

	public String language() {
		// Lower-cased in the default locale, so "EN" becomes "en"; null passes through.
		return language != null ? language.toLowerCase() : null;
	}

	public String location() {
		// Upper-cased, so "ch" becomes "CH"; null passes through.
		return location != null ? location.toUpperCase() : null;
	}

	public static SettingsGlobal forLanguage(String language) {
		return new SettingsGlobal(language, null);
	}

	public static SettingsGlobal forLocation(String location) {
		return new SettingsGlobal(null, location);
	}

	public static SettingsGlobal forLanguageLocation(String language, String location) {
		return new SettingsGlobal(language, location);
	}
}
