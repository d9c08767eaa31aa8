// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile;

/**
 * Outcome of an SDK call; code 0 means success.
 */
public class DYStatus {
    public static final DYStatus OK = new DYStatus(0, "OK", "");

    private final int mCode;
    private final String mDescription;
    private final String mSuggestion;

    public DYStatus(int code, String description, String suggestion) {
        mCode = code;
        mDescription = description;
        mSuggestion = suggestion;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getSuggestion() {
        return mSuggestion;
    }
}
