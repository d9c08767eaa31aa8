// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class AuthenticatorDescription {
    private String mAuthenticatorId;
    private String mName;
    private AuthenticatorType mType;
    private boolean mDefaultAuthenticator;
    private boolean mRegistered;
    private Enum<?> mRegistrationStatus;
    private boolean mLocked;
    private boolean mExpired;

    public String getAuthenticatorId() {
        return mAuthenticatorId;
    }

    public void setAuthenticatorId(String authenticatorId) {
        this.mAuthenticatorId = authenticatorId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public AuthenticatorType getType() {
        return mType;
    }

    public void setType(AuthenticatorType type) {
        this.mType = type;
    }

    public boolean getDefaultAuthenticator() {
        return mDefaultAuthenticator;
    }

    public void setDefaultAuthenticator(boolean defaultAuthenticator) {
        this.mDefaultAuthenticator = defaultAuthenticator;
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

    public boolean getLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    public boolean getExpired() {
        return mExpired;
    }

    public void setExpired(boolean expired) {
        this.mExpired = expired;
    }
}
