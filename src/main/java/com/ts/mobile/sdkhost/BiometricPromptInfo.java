package com.ts.mobile.sdkhost;

/**
 * Contains the properties needed for presenting a system BiometricPrompt presentation to user.
 */
public abstract class BiometricPromptInfo {

 /**
  * Kept equal to the class's simple name. It is not final, so it can be reassigned at runtime.
  */
 public static String __tarsusInterfaceName = "BiometricPromptInfo";

private String mLocalizedTitle;

private String mLocalizedSubtitle;

private String mLocalizedPrompt;

private String mFallbackButtonTitle;

private String mCancelButtonTitle;

/**
 * Boxed Boolean, so "never set" (null) is distinct from false. Callers that unbox it must check
 * for null first.
 */
private Boolean mRequireConfirmation;

/**
* Title of the prompt.
*/
public String getLocalizedTitle() {
    return this.mLocalizedTitle;
}

/**
 * Setters do no validation: null or empty text is stored as given and returned unchanged by the
 * getter.
 */
public void setLocalizedTitle(String val) {
    this.mLocalizedTitle = val;
}

/**
* Subtitle for the prompt.
*/
public String getLocalizedSubtitle() {
    return this.mLocalizedSubtitle;
}

public void setLocalizedSubtitle(String val) {
    this.mLocalizedSubtitle = val;
}

/**
* Prompt to authenticate.
*/
public String getLocalizedPrompt() {
    return this.mLocalizedPrompt;
}

public void setLocalizedPrompt(String val) {
    this.mLocalizedPrompt = val;
}

/**
* Localized title for the fallback button on the biometric auth dialog.
*/
public String getFallbackButtonTitle() {
    return this.mFallbackButtonTitle;
}

public void setFallbackButtonTitle(String val) {
    this.mFallbackButtonTitle = val;
}

/**
* Localized title for the cancel button on the biometric auth dialog.
*/
public String getCancelButtonTitle() {
    return this.mCancelButtonTitle;
}

public void setCancelButtonTitle(String val) {
    this.mCancelButtonTitle = val;
}

/**
* Whether user confirmation is required after successful biometric authentication.
*/
public Boolean getRequireConfirmation() {
    return this.mRequireConfirmation;
}

public void setRequireConfirmation(Boolean val) {
    this.mRequireConfirmation = val;
}


}
