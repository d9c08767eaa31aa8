// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.NativeFaceInput;

public class NativeFaceInputImpl extends NativeFaceInput {

    public static NativeFaceInput createImpl(String prompt) {
        NativeFaceInput input = new NativeFaceInputImpl();
        input.setPrompt(prompt);
        return input;
    }

    public static NativeFaceInput createFallbackEnabledPromptImpl(String prompt, String fallbackButtonTitle, ControlRequestType controlRequestType) {
        NativeFaceInput input = createImpl(prompt);
        input.setFallbackButtonTitle(fallbackButtonTitle);
        input.setFallbackControlRequestType(controlRequestType);
        return input;
    }
}
