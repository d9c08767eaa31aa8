/*
 * Groups what the SDK needs to reach its server: address, realm, app id, a token and its name, a
 * crypto mode, and a flag for sending the flow id as an HTTP header. Instances come from create or
 * createWithCryptoMode, which both delegate to the impl class; the second also takes the crypto
 * mode. The flow-id flag's getter and setter are abstract, so the concrete class stores it. All
 * other fields are plain holders with public setters.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SDKConnectionSettingsImpl;

public abstract class SDKConnectionSettings {

    public static String __tarsusInterfaceName = "SDKConnectionSettings";

    private String mServerAddress;
    private String mRealm;
    private String mAppId;
    /**
     * Not accepted by either factory, so a token name has to be set through setTokenName.
     */
    private String mTokenName;
    private String mToken;
    private ConnectionCryptoMode mCryptoMode;

    /**
     * Abstract, together with its setter, so the concrete class decides how the flag is stored and
     * what its default is. The return type is a boxed Boolean, so a caller that unboxes it must
     * handle null.
     */
    public abstract Boolean shouldSendFlowIdAsHttpHeader();

    public abstract void setSendFlowIdAsHttpHeader(Boolean sendFlowIdAsHttpHeader);

    public String getServerAddress() {
        return mServerAddress;
    }

    public void setServerAddress(String mServerAddress) {
        this.mServerAddress = mServerAddress;
    }

    public String getRealm() {
        return mRealm;
    }

    public void setRealm(String mRealm) {
        this.mRealm = mRealm;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public String getTokenName() {
        return mTokenName;
    }

    public void setTokenName(String mTokenName) {
        this.mTokenName = mTokenName;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public ConnectionCryptoMode getCryptoMode() {
        return mCryptoMode;
    }

    public void setCryptoMode(ConnectionCryptoMode mCryptoMode) {
        this.mCryptoMode = mCryptoMode;
    }

    /**
     * Leaves the crypto mode to the impl class. Use createWithCryptoMode to choose it.
     */
    public static SDKConnectionSettings create(String serverAddress, String realm, String appId, String token) {
        return SDKConnectionSettingsImpl.createImpl(serverAddress, realm, appId, token);
    }

    public static SDKConnectionSettings createWithCryptoMode(String serverAddress, String realm, String appId, String token, ConnectionCryptoMode mode) {
        return SDKConnectionSettingsImpl.createWithCryptoModeImpl(serverAddress, realm, appId, token, mode);
    }


}
