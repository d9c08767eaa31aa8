// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * The prompt shown while the user touches the fingerprint sensor.
 */
public interface FingerprintPromptController {

    void setListener(FingerprintPromptControllerListener listener);

    void setTitle(String title);

    /**
     * isError marks the prompt as an error message.
     */
    void setPrompt(String prompt, Boolean isError);

    void show();

    void hide();

    /**
     * Whether an OS lock of the sensor is reported as its own error; null leaves it to the SDK.
     */
    Boolean shouldReportOsLockAsSpecificError();
}
