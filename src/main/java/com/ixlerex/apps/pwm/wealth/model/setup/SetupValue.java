/*
 * Option record for a setup choice whose identity and texts are fixed, while the checked flag
 * stays mutable so callers can toggle it after construction.
 */
package com.ixlerex.apps.pwm.wealth.model.setup;

public class SetupValue {

    public final String id;
    public final String title;
    public final String desc;
    public final Object extra;
    public boolean isChecked;

    public SetupValue(String id, String title, String desc, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.isChecked = isChecked;
        // The four-argument form leaves extra null, so readers of extra must handle its absence.
        this.extra = null;
    }

    public SetupValue(String id, String title, String desc, boolean isChecked, Object extra) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.isChecked = isChecked;
        this.extra = extra;
    }
}
