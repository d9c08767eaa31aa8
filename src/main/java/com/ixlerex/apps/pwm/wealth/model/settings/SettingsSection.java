/*
 * Pairs a section type from SettingsApi with the text shown for it.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;

public class SettingsSection {

	private final SettingsApi.SettingsSectionType type;
	private final String text;

	public SettingsSection(SettingsApi.SettingsSectionType type, String text) {
		this.type = type;
		this.text = text;
	}

	public SettingsApi.SettingsSectionType getType() {
		return type;
	}

	// For display purpose
	@Override
	public String toString() {
		// Returns the stored text unchanged, so a null text gives a null result.
		return text;
	}
}
