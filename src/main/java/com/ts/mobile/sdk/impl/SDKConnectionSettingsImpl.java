/*
 * Connection settings for the SDK server: address, app id, API key name and value, and crypto
 * mode, all set through inherited setters in the constructor. createImpl defaults the crypto mode
 * to None by delegating to createWithCryptoModeImpl. The flag for sending the flow id as an HTTP
 * header is kept in a local field instead of the base class.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ConnectionCryptoMode;
import com.ts.mobile.sdk.SDKConnectionSettings;

public class SDKConnectionSettingsImpl extends SDKConnectionSettings {

    /**
     * Defaults to false until setSendFlowIdAsHttpHeader is called.
     */
    private boolean isHttp;

    public SDKConnectionSettingsImpl(String serverAddress,
                                     String appId,
                                     String apiKeyName,
                                     String apiKeyValue,
                                     ConnectionCryptoMode cryptoMode) {
        setServerAddress(serverAddress);
        setAppId(appId);
        // The API key name and value are stored as the token name and the token.
        setTokenName(apiKeyName);
        setToken(apiKeyValue);
        setCryptoMode(cryptoMode);
    }

    public static SDKConnectionSettings createImpl(String serverAddress,
                                                   String appId,
                                                   String apiKeyName,
                                                   String apiKeyValue) {
        return createWithCryptoModeImpl(serverAddress, appId, apiKeyName, apiKeyValue, ConnectionCryptoMode.None);
    }

    public static SDKConnectionSettings createWithCryptoModeImpl(String serverAddress,
                                                                 String appId,
                                                                 String apiKeyName,
                                                                 String apiKeyValue,
                                                                 ConnectionCryptoMode cryptoMode) {
        return new SDKConnectionSettingsImpl(serverAddress, appId, apiKeyName, apiKeyValue, cryptoMode);
    }

    @Override
    public void setSendFlowIdAsHttpHeader(Boolean asHttp) {
        // asHttp is unboxed into the primitive field, so it must not be null.
        isHttp = asHttp;
    }

    @Override
    public Boolean shouldSendFlowIdAsHttpHeader() {
        return isHttp;
    }
}
