/*
 * Immutable holder for a shareable item: its display name, its URL, and a flag marking it as a
 * PDF.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

public class ShareInfo {

    private final String url;
    private final String name;
    private final boolean isPdf;

    /**
     * The constructor takes the name first and then the url, which is not the field order; both
     * are strings, so swapping them at a call site still compiles.
     */
    public ShareInfo(String name, String url, boolean isPdf) {
        this.url = url;
        this.name = name;
        this.isPdf = isPdf;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPdf() {
        return isPdf;
    }
}
