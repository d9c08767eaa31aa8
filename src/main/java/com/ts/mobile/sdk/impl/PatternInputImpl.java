/*
 * Pattern input that holds a description string. createImpl just forwards to the constructor,
 * which stores it through setPatternDescription.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PatternInput;

/**
 * Pattern input object.
 */
public class PatternInputImpl extends PatternInput {

    public PatternInputImpl(String patternDescription) {
        this.setPatternDescription(patternDescription);
    }

    public static PatternInput createImpl(String patternDescription){
        return new PatternInputImpl(patternDescription);
    }

}
