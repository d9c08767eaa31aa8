// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class TotpChallengeInput extends InputResponseType {
    private String mChallenge;

    public String getChallenge() {
        return mChallenge;
    }

    public void setChallenge(String challenge) {
        this.mChallenge = challenge;
    }

    public static TotpChallengeInput create(String challenge) {
        return com.ts.mobile.sdk.impl.TotpChallengeInputImpl.createImpl(challenge);
    }
}
