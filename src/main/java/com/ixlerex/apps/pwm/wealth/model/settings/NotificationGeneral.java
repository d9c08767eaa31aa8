/*
 * Notification setting made of a type string only; it is the element type of
 * SettingsNotifications.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

public class NotificationGeneral {

	private String type;

	public NotificationGeneral(String type) {
		this.type = type;
	}
}
