/*
 * Holds a title, source and details, but only the source appears in the text form.
 */
package com.ixlerex.apps.pwm.wealth.model.security;

public class Labels {

    private final String title;
    private final String source;
    private final String details;

    public Labels(String title, String source, String details) {
        this.title = title;
        this.source = source;
        this.details = details;
    }

    @Override
    public String toString() {
        // The %s format turns a null source into "null" rather than throwing; trim then drops
        // outer spaces.
        return String.format("%s",  source).trim();
    }
}
