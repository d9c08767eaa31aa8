package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * Represents TOTP driver - A driver is capable of provisioning certain types of seeds, and store
 * them to be returned back at time of generating the next code.
 */
public interface TotpDriver {

    /**
     * Unlike VaultBasedTotpDriver, provisioning here resolves to a TotpProvisionResult. That
     * result may be an escape request rather than a TotpProvisionOutput, and promiseCodeGenerator
     * takes no String argument.
     */
    String __tarsusInterfaceName = "TotpDriver";

    /**
     *  Perform a provision ceremony, this is a driver specific process for getting the initial seed and optionally reference provider specific data.
     */
    PromiseFuture<TotpProvisionResult, AuthenticationError> promiseProvisionOutput(JSONObject input0, PolicyAction input1, Map<String, Object> input2, UIHandler input3);

    /**
     *  Get the code generator, which can be used to generate a code.
     */
    PromiseFuture<TotpCodeGenerator, AuthenticationError> promiseCodeGenerator(Integer input0, JSONObject input1, Map<String, Object> input2, UIHandler input3);

    /**
     *  Delete provider specific data.
     */
    void deprovision();
}
