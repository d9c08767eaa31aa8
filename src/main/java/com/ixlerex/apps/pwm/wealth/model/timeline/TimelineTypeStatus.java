/*
 * Pairs a timeline item type with whether the filter currently shows it.
 */
package com.ixlerex.apps.pwm.wealth.model.timeline;

public class TimelineTypeStatus {

    public TimelineItem.Type type;
    public boolean checked;

    public TimelineTypeStatus(TimelineItem.Type type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }
}
