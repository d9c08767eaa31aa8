// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintInput;

public class FingerprintInputImpl extends FingerprintInput {

    public static FingerprintInput createImpl(String prompt) {
        FingerprintInput input = new FingerprintInputImpl();
        input.setPrompt(prompt);
        return input;
    }

    public static FingerprintInput createFallbackEnabledPromptImpl(String prompt, String fallbackButtonTitle, ControlRequestType controlRequestType) {
        FingerprintInput input = createImpl(prompt);
        input.setFallbackButtonTitle(fallbackButtonTitle);
        input.setFallbackControlRequestType(controlRequestType);
        return input;
    }
}
