// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import android.content.Context;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.SDKConnectionSettings;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.TransportProvider;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK instance behind TransmitSDK.getInstance. It keeps the setup state; its flows are not
 * written yet and fail with an Internal error.
 */
public class TransmitSDKEngine implements TransmitSDKXm {

    private final Context mContext;
    private SDKConnectionSettings mConnectionSettings;
    private List<CollectorType> mEnabledCollectors;
    private TransportProvider mTransportProvider;
    private UIHandler mUiHandler;
    private String mPushToken;

    public TransmitSDKEngine(Context context) {
        mContext = context;
    }

    // ---------- Setup

    @Override
    public void setConnectionSettings(SDKConnectionSettings settings) {
        mConnectionSettings = settings;
    }

    @Override
    public void setEnabledCollectors(List<CollectorType> collectors) {
        mEnabledCollectors = collectors;
    }

    @Override
    public void setTransportProvider(TransportProvider transportProvider) {
        mTransportProvider = transportProvider;
    }

    @Override
    public void setUiHandler(UIHandler uiHandler) {
        mUiHandler = uiHandler;
    }

    @Override
    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize() {
        PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
        result.complete(true);
        return result;
    }

    // ---------- Users

    @Override
    public List<String> getBoundUserIds() {
        return new ArrayList<>();
    }

    @Override
    public void clearAllData() {
    }

    // ---------- Flows

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> bind(String userId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return notWritten("bind");
    }

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> authenticate(String userId, String policyId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return notWritten("authenticate");
    }

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> invokePolicy(String policyId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return notWritten("invokePolicy");
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> logout() {
        PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
        result.complete(true);
        return result;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForCurrentSession(Map<String, Object> clientContext) {
        return notWritten("startApprovalsSessionForCurrentSession");
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startDeviceManagementSession(Map<String, Object> clientContext) {
        return notWritten("startDeviceManagementSession");
    }

    @Override
    public void cancelCurrentRunningControlFlow() {
    }

    private static <T> PromiseFuture<T, AuthenticationError> notWritten(String flow) {
        PromiseFuture<T, AuthenticationError> result = new PromiseFuture<>();
        result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, flow + " is not available yet"));
        return result;
    }
}
