/*
 * Builds device biometrics input from display strings. createImpl delegates to createFullImpl with
 * only the prompt, so title, subtitle and cancel button title stay null.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.DeviceBiometricsInput;

public class DeviceBiometricsInputImpl extends DeviceBiometricsInput {

    /**
     * Passing null for the other three strings makes this a prompt-only input.
     */
    public static DeviceBiometricsInput createImpl(String prompt) {
        return DeviceBiometricsInputImpl.createFullImpl(null, null, prompt, null);
    }

    public static DeviceBiometricsInput createFullImpl(String title, String subTitle, String prompt, String cancelButtonTitle) {
        DeviceBiometricsInput deviceBiometricsInput = new DeviceBiometricsInputImpl();
        deviceBiometricsInput.setTitle(title);
        deviceBiometricsInput.setSubtitle(subTitle);
        deviceBiometricsInput.setPrompt(prompt);
        deviceBiometricsInput.setCancelButtonTitle(cancelButtonTitle);
        return deviceBiometricsInput;
    }

}
