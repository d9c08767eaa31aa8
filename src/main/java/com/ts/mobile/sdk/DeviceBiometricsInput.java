package com.ts.mobile.sdk;

/**
 * Device biometrics input extended with display attributes
 */
public abstract class DeviceBiometricsInput extends InputResponseType
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "DeviceBiometricsInput";
    /**
     * Prompt used for the biometrics authentication
     * @hide
     */
    private String mPrompt;
    /**
     * Title displayed by the Biometrics prompt.
     * @hide
     */
    private String mTitle;
    /**
     * Subtitle displayed by the Biometrics prompt.
     * @hide
     */
    private String mSubtitle;
    /**
     * Cancel button title displayed by the Biometrics prompt.
     * @hide
     */
    private String mCancelButtonTitle;

    /**
     * Prompt used for the biometrics authentication
     */
    public String getPrompt()
    {
        return mPrompt;
    }

    /**
     * Prompt used for the biometrics authentication
     */
    public void setPrompt(String prompt)
    {
        // Strings are stored as given. Null is not rejected here.
        this.mPrompt = prompt;
    }

    /**
     * Title displayed by the Biometrics prompt.
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Title displayed by the Biometrics prompt.
     */
    public void setTitle(String title)
    {
        this.mTitle = title;
    }

    /**
     * Subtitle displayed by the Biometrics prompt.
     */
    public String getSubtitle()
    {
        return mSubtitle;
    }

    /**
     * Subtitle displayed by the Biometrics prompt.
     */
    public void setSubtitle(String subtitle)
    {
        this.mSubtitle = subtitle;
    }

    /**
     * Cancel button title displayed by the Biometrics prompt.
     */
    public String getCancelButtonTitle()
    {
        return mCancelButtonTitle;
    }

    /**
     * Cancel button title displayed by the Biometrics prompt.
     */
    public void setCancelButtonTitle(String cancelButtonTitle)
    {
        // Title, subtitle and cancel label can be set after create instead of through createFull.
        this.mCancelButtonTitle = cancelButtonTitle;
    }

    /**
     * Creates device biometrics input
     * @param prompt  prompt
     */
    public static DeviceBiometricsInput create(String prompt)
    {
        // Takes only the prompt. Use createFull or the setters for the biometric prompt labels.
        return com.ts.mobile.sdk.impl.DeviceBiometricsInputImpl.createImpl(prompt);
    }

    /**
     * Creates device biometrics input
     * @param prompt  prompt
     * @param title  Biometrics prompt title
     * @param subtitle  Biometrics prompt subtitle
     * @param cancelButtonTitle  Biometrics prompt cancel button label
     */
    public static DeviceBiometricsInput createFull(String prompt, String title, String subtitle, String cancelButtonTitle)
    {
        // Passes all four display strings to the impl in one call.
        return com.ts.mobile.sdk.impl.DeviceBiometricsInputImpl.createFullImpl(prompt, title, subtitle, cancelButtonTitle);
    }
}
