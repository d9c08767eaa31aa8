/*
 * Input response for a placeholder step, with no fields of its own. Its factories build either a
 * success response with a message or a failed response from an error, with or without an
 * authenticator description.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PlaceholderInputResponseImpl;

public abstract class PlaceholderInputResponse extends InputResponseType {

    public static String __tarsusInterfaceName = "PlaceholderInputResponse";

    public static PlaceholderInputResponse createSuccessResponse(String message) {
        return PlaceholderInputResponseImpl.createSuccessResponseImpl(message);
    }

    public static PlaceholderInputResponse createdFailedResponse(AuthenticatorDescription description, AuthenticationError error) {
        return PlaceholderInputResponseImpl.createdFailedResponseImpl(description, error);
    }

    /**
     * Takes only the error, unlike createdFailedResponse, which also takes an authenticator
     * description.
     */
    public static PlaceholderInputResponse createFailedResponseWithServerProvidedStatus(AuthenticationError error) {
        return PlaceholderInputResponseImpl.createFailedResponseWithServerProvidedStatusImpl(error);
    }


}
