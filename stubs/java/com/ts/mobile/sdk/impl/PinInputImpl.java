// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PinInput;

public class PinInputImpl extends PinInput {

    public static PinInput createImpl(String pin) {
        PinInput input = new PinInputImpl();
        input.setPin(pin);
        return input;
    }
}
