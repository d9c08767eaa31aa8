// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.TotpProvisionOutput;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

public class VaultBasedTotpProvisionOutputImpl extends VaultBasedTotpProvisionOutput {

    public static VaultBasedTotpProvisionOutput createImpl(String secretToLock, TotpProvisionOutput unprotectedProvisionOutput) {
        VaultBasedTotpProvisionOutputImpl output = new VaultBasedTotpProvisionOutputImpl();
        output.setSecretToLock(secretToLock);
        output.setUnprotectedProvisionOutput(unprotectedProvisionOutput);
        return output;
    }
}
