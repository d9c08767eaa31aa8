/*
 * Language and location resolved from a SettingsGlobal. The public constructor fills in a language
 * when it is missing, and it empties the location to null. The two change methods return new
 * instances and don't modify this one. languageSettings and locationSettings split the pair back
 * into SettingsGlobal values that each carry one side.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;

public class SettingsGlobalModel {

	public final String language;
	public final String location;

	private SettingsGlobalModel(String language, String location) {
		this.language = language;
		this.location = location;
	}

	public SettingsGlobalModel(SettingsGlobal global) {
		// The getter has already lower-cased the language; an empty or null language falls back to
		// LocaleHelper's current locale string, and any other value is passed through
		// LocaleHelper.validLocale.
		String language = global.language();
		if (!TextUtils.isEmpty(language)) {
			this.language = LocaleHelper.validLocale(language);
		} else {
			this.language = LocaleHelper.currentLocaleString();
		}
		// An empty location becomes null, so the field is either null or a non-empty upper-cased
		// code.
		this.location = !TextUtils.isEmpty(global.location()) ? global.location() : null;
	}

	// This class is IMMUTABLE, updating language | location simply generates a new value
	public SettingsGlobalModel language(String language) {
		// Uses the private constructor, so the given language is stored as is, without the
		// lower-casing or LocaleHelper step of the public constructor.
		return new SettingsGlobalModel(language, location);
	}

	public SettingsGlobalModel location(String location) {
		return new SettingsGlobalModel(language, location);
	}

	public SettingsGlobal languageSettings() {
		return SettingsGlobal.forLanguage(language);
	}

	public SettingsGlobal locationSettings() {
		return SettingsGlobal.forLocation(location);
	}
}
