/*
 * Pairs a secret string with a TotpProvisionResult. create accepts the narrower
 * TotpProvisionOutput with secretToLock first, while the getter returns the wider base type. The
 * JS proxy subclass overrides both getters, so these fields matter only for instances built by
 * create.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.VaultBasedTotpProvisionOutputImpl;

@SuppressWarnings("unused")
public abstract class VaultBasedTotpProvisionOutput {

    public static String __tarsusInterfaceName = "VaultBasedTotpProvisionOutput";
    
    private TotpProvisionResult mUnprotectedProvisionOutput;

    private String mSecretToLock;

    public TotpProvisionResult getUnprotectedProvisionOutput() {
        return mUnprotectedProvisionOutput;
    }

    protected void setUnprotectedProvisionOutput(TotpProvisionResult unprotectedProvisionOutput) {
        mUnprotectedProvisionOutput = unprotectedProvisionOutput;
    }

    public String getSecretToLock() {
        return mSecretToLock;
    }

    protected void setSecretToLock(String secretToLock) {
        mSecretToLock = secretToLock;
    }


    public static VaultBasedTotpProvisionOutput create(String secretToLock, TotpProvisionOutput unprotectedProvisionOutput) {
        return VaultBasedTotpProvisionOutputImpl.createImpl(secretToLock, unprotectedProvisionOutput);
    }
}
