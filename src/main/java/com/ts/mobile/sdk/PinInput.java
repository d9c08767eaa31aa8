/*
 * Input response holding a PIN as a string, created through create, which delegates to the impl
 * class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PinInputImpl;

public abstract class PinInput extends InputResponseType {

    public static String __tarsusInterfaceName = "PinInput";

    /**
     * A String rather than a number, so leading zeros are kept.
     */
    private String mPin;

    public String getPin() {
        return mPin;
    }

    public void setPin(String mPin) {
        this.mPin = mPin;
    }

    public static PinInput create(String pin) {
        return PinInputImpl.createImpl(pin);
    }


}
