/*
 * Holds the settings for a native face prompt: the prompt text, a cancel button title, and an
 * optional fallback button title with its control request type. It matches the fingerprint input
 * field for field. Being abstract, it is built only through create or createFallbackEnabledPrompt,
 * and both delegate to the impl class. Setters overwrite single fields without checks.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.NativeFaceInputImpl;

public abstract class NativeFaceInput extends InputResponseType {

    public static String __tarsusInterfaceName = "NativeFaceInput";

    private String mPrompt;
    private String mCancelButtonTitle;
    private String mFallbackButtonTitle;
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

    public static NativeFaceInput create(String prompt) {
        return NativeFaceInputImpl.createImpl(prompt);
    }

    /**
     * Passes the fallback button title and its control request type to the impl class in one call.
     */
    public static NativeFaceInput createFallbackEnabledPrompt(String prompt, String fallbackButtonTitle, ControlRequestType controlRequestType) {
        return NativeFaceInputImpl.createFallbackEnabledPromptImpl(prompt, fallbackButtonTitle, controlRequestType);
    }


}
