/*
 * Gives a list of NotificationGeneral entries its own type; getSettings in
 * SettingsNotificationsModel fills it.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import java.util.ArrayList;

public class SettingsNotifications extends ArrayList<NotificationGeneral> {}
