/*
 * Holds a chosen location entry and names three setup selection modes.
 */
package com.ixlerex.apps.pwm.wealth.model.setup;

import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;

public class SetupSave {

    public enum SetupSelectType {
        SINGLE_1,
        SINGLE_2,
        MULTI
    }

    public LocationEntry location;
}
