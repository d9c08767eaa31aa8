// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

public interface UIAuthenticatorSessionOtp extends UIAuthenticatorSession<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>> {

    void setAvailableTargets(List<OtpTarget> targets);

    /**
     * Called once an OTP was sent to target, before the OTP is asked for.
     */
    void setGeneratedOtp(OtpFormat format, OtpTarget target);
}
