// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class TotpChallenge {
    private TotpChallengeFormatQr mFormat;
    private String mValue;

    public TotpChallengeFormatQr getFormat() {
        return mFormat;
    }

    public void setFormat(TotpChallengeFormatQr format) {
        this.mFormat = format;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
