/*
 * TOTP challenge input that carries only the given challenge string, set on a new instance by
 * createImpl.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TotpChallengeInput;

public class TotpChallengeInputImpl extends TotpChallengeInput {

    public static TotpChallengeInput createImpl(String challenge) {
        TotpChallengeInput totpChallengeInput = new TotpChallengeInputImpl();
        totpChallengeInput.setChallenge(challenge);
        return totpChallengeInput;
    }

}
