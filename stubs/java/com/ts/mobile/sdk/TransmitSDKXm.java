// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK as the app drives it. Each flow runs through the UIHandler set last and settles its
 * promise when it ends.
 */
public interface TransmitSDKXm {

    // ---------- Setup

    void setConnectionSettings(SDKConnectionSettings settings);

    void setEnabledCollectors(List<CollectorType> collectors);

    void setTransportProvider(TransportProvider transportProvider);

    void setUiHandler(UIHandler uiHandler);

    void setPushToken(String pushToken);

    PromiseFuture<Boolean, AuthenticationError> initialize();

    // ---------- Users

    List<String> getBoundUserIds();

    void clearAllData();

    // ---------- Flows

    PromiseFuture<AuthenticationResult, AuthenticationError> bind(String userId, JSONObject additionalParams, Map<String, Object> clientContext);

    PromiseFuture<AuthenticationResult, AuthenticationError> authenticate(String userId, String policyId, JSONObject additionalParams, Map<String, Object> clientContext);

    PromiseFuture<AuthenticationResult, AuthenticationError> invokePolicy(String policyId, JSONObject additionalParams, Map<String, Object> clientContext);

    PromiseFuture<Boolean, AuthenticationError> logout();

    PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForCurrentSession(Map<String, Object> clientContext);

    PromiseFuture<Boolean, AuthenticationError> startDeviceManagementSession(Map<String, Object> clientContext);

    void cancelCurrentRunningControlFlow();
}
