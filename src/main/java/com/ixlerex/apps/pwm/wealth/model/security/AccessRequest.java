/*
 * Immutable record of one access request that exposes a formatted timestamp, the device and source
 * strings, and an icon chosen from the request's type.
 */
package com.ixlerex.apps.pwm.wealth.model.security;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class AccessRequest {

    private final DateTime timestamp;
    private final String source;
    private final String type;
    private final String device;

    public AccessRequest(DateTime timestamp, String source, String type, String device) {
        this.timestamp = timestamp;
        this.source = source;
        this.type = type;
        this.device = device;
    }

    /**
     * Formats the stored DateTime on each call, through DateFormat, as day, month, year, hours and
     * minutes.
     */
    public String timestamp() {
        return DateFormat.formatDateDayMonthYearHoursMinutes(timestamp);
    }

    public String device() {
        return device;
    }

    public String source() {
        return source;
    }

    public int icon() {
        // Only the exact type "APPROVAL_APPROVED" gives the approved icon; any other value, null
        // included, gives the rejected one, because equals is called on the literal.
        return "APPROVAL_APPROVED".equals(type) ? R.drawable.ic_approved : R.drawable.ic_rejected;
    }
}
