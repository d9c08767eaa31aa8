// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

public interface UIAuthenticatorSessionTotp extends UIAuthenticatorSession<TargetBasedAuthenticatorInput<TotpInput, TotpTarget>> {

    void setChallenge(TotpChallenge challenge);

    void setTargetDevices(List<TotpTarget> targets);

    void setAvailableTargets(List<TotpTarget> targets);
}
