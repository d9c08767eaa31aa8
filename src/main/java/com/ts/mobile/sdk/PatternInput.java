/*
 * Input response that carries a text description of a pattern. create passes the description to
 * the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PatternInputImpl;

public abstract class PatternInput extends InputResponseType {

    public static String __tarsusInterfaceName = "PatternInput";

    /**
     * A plain holder with no validation: the setter stores null or empty values unchanged.
     */
    private String mPatternDescription;

    public String getPatternDescription() {
        return mPatternDescription;
    }

    public void setPatternDescription(String mPatternDescription) {
        this.mPatternDescription = mPatternDescription;
    }

    public static PatternInput create(String patternDescription) {
        return PatternInputImpl.createImpl(patternDescription);
    }


}
