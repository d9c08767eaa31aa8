// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class AudioAcquisitionStepDescription {
    private String mStepTag;
    private String mPassphraseText;

    public String getStepTag() {
        return mStepTag;
    }

    public void setStepTag(String stepTag) {
        this.mStepTag = stepTag;
    }

    public String getPassphraseText() {
        return mPassphraseText;
    }

    public void setPassphraseText(String passphraseText) {
        this.mPassphraseText = passphraseText;
    }
}
