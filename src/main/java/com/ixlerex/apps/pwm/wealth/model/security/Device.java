/*
 * Holds a device's model, operating system type and operating system version, and joins them into
 * one text for display.
 */
package com.ixlerex.apps.pwm.wealth.model.security;

public class Device {

    private final String model;
    private final String osType;
    private final String osVersion;

    public Device(String model, String osType, String osVersion) {
        this.model = model;
        this.osType = osType;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        // Joins the three parts with spaces, then trims, so an empty model or version leaves no
        // outer space; a null part prints as "null".
        return String.format("%s %s %s", model, osType, osVersion).trim();
    }
}
