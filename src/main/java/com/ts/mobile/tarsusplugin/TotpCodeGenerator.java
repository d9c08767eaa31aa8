package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Represents a TOTP code generator, after being given enough information to transform a seed into a code.
 */
public interface TotpCodeGenerator {

    /**
     * promiseCodeGeneration resolves to a TotpCodeGenerationOutput or rejects with an
     * AuthenticationError.
     */
    String __tarsusInterfaceName = "TotpCodeGenerator";

    /**
     *  Generate a code
     */
    PromiseFuture<TotpCodeGenerationOutput, AuthenticationError> promiseCodeGeneration(String input0);
}
