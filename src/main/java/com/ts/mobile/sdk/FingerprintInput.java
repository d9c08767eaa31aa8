/*
 * Holds the settings for a fingerprint prompt as an input response: the prompt text, a cancel
 * button title, and an optional fallback button title with the control request type tied to it.
 * The class is abstract, so callers get instances only through the two static factories, and both
 * delegate to the impl class. The getters and setters read or overwrite one field each, with no
 * checks, so any field may hold null.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.FingerprintInputImpl;

public abstract class FingerprintInput extends InputResponseType {

    /**
     * Static, so one value is shared by every instance and every subclass.
     */
    public static String __tarsusInterfaceName = "FingerprintInput";

    private String mPrompt;
    private String mCancelButtonTitle;
    private String mFallbackButtonTitle;
    /**
     * Goes with mFallbackButtonTitle: createFallbackEnabledPrompt takes both arguments in the same
     * call.
     */
    private ControlRequestType mFallbackControlRequestType;

    public String getPrompt() {
        return mPrompt;
    }

    public void setPrompt(String mPrompt) {
        this.mPrompt = mPrompt;
    }

    public String getCancelButtonTitle() {
        return mCancelButtonTitle;
    }

    public void setCancelButtonTitle(String mCancelButtonTitle) {
        this.mCancelButtonTitle = mCancelButtonTitle;
    }

    public String getFallbackButtonTitle() {
        return mFallbackButtonTitle;
    }

    public void setFallbackButtonTitle(String mFallbackButtonTitle) {
        this.mFallbackButtonTitle = mFallbackButtonTitle;
    }

    public ControlRequestType getFallbackControlRequestType() {
        return mFallbackControlRequestType;
    }

    public void setFallbackControlRequestType(ControlRequestType mFallbackControlRequestType) {
        this.mFallbackControlRequestType = mFallbackControlRequestType;
    }

    /**
     * Takes only the prompt text. The impl class decides the other fields.
     */
    public static FingerprintInput create(String prompt) {
        return FingerprintInputImpl.createImpl(prompt);
    }

    public static FingerprintInput createFallbackEnabledPrompt(String prompt, String fallbackButtonTitle, ControlRequestType controlRequestType) {
        return FingerprintInputImpl.createFallbackEnabledPromptImpl(prompt, fallbackButtonTitle, controlRequestType);
    }


}
