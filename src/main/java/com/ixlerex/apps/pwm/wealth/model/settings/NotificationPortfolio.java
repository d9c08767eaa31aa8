/*
 * Notification setting that carries the account ids it applies to, as well as its type.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import java.util.ArrayList;
import java.util.List;

public class NotificationPortfolio extends NotificationGeneral {

	private List<String> accountIds = new ArrayList<>();

	public NotificationPortfolio(String type, List<String> accountIds) {
		super(type);
		// Stores the caller's list itself in place of the initial empty list; a null argument is
		// stored as null.
		this.accountIds = accountIds;
	}
}
