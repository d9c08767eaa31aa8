// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class PlaceholderAuthFailureResponse extends PlaceholderInputResponse {
    private AuthenticationError mFailureError;
    private boolean mExpired;
    private boolean mLocked;
    private boolean mRegistered;
    private Enum<?> mRegistrationStatus;

    public AuthenticationError getFailureError() {
        return mFailureError;
    }

    public void setFailureError(AuthenticationError failureError) {
        this.mFailureError = failureError;
    }

    public boolean getExpired() {
        return mExpired;
    }

    public void setExpired(boolean expired) {
        this.mExpired = expired;
    }

    public boolean getLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    public boolean getRegistered() {
        return mRegistered;
    }

    public void setRegistered(boolean registered) {
        this.mRegistered = registered;
    }

    public Enum<?> getRegistrationStatus() {
        return mRegistrationStatus;
    }

    public void setRegistrationStatus(Enum<?> registrationStatus) {
        this.mRegistrationStatus = registrationStatus;
    }
}
