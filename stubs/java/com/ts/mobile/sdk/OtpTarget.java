// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class OtpTarget extends AuthenticatorTarget {
    private Enum<?> mChannel;
    private String mDescription;

    public Enum<?> getChannel() {
        return mChannel;
    }

    public void setChannel(Enum<?> channel) {
        this.mChannel = channel;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
