/*
 * Asynchronous TOTP driver contract. Unlike TotpDriver, provisioning resolves to a
 * VaultBasedTotpProvisionOutput, and code-generator creation takes an extra String as its second
 * argument. It has no deprovision method.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

public interface VaultBasedTotpDriver {

    String __tarsusInterfaceName = "VaultBasedTotpDriver";

    PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> promiseProvisionOutput(JSONObject input0, PolicyAction input1, Map<String, Object> input2, UIHandler input3);

    /**
     * JsToJavaProxyVaultBasedTotpDriver forwards these five arguments to JS in this same order.
     */
    PromiseFuture<TotpCodeGenerator, AuthenticationError> promiseCodeGenerator(Integer input0, String input1, JSONObject input2, Map<String, Object> input3, UIHandler input4);
}
