/*
 * Builds placeholder authentication responses as anonymous subclasses of the success and failure
 * response types. A success carries only the token. A failure carries the error, and in one
 * variant it also carries the expired, locked, registered and registration-status values copied
 * from the authenticator description.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.PlaceholderAuthFailureResponse;
import com.ts.mobile.sdk.PlaceholderAuthSuccessResponse;
import com.ts.mobile.sdk.PlaceholderInputResponse;

public class PlaceholderInputResponseImpl extends PlaceholderInputResponse {

    public static PlaceholderInputResponse createSuccessResponseImpl(String placeholderToken) {
        PlaceholderAuthSuccessResponse placeholderAuthSuccessResponse = new PlaceholderAuthSuccessResponse() {};
        placeholderAuthSuccessResponse.setPlaceholderToken(placeholderToken);
        return placeholderAuthSuccessResponse;
    }

    /**
     * authenticatorDescription must be non-null, since each of its four status getters is called
     * on it.
     */
    public static PlaceholderInputResponse createdFailedResponseImpl(AuthenticatorDescription authenticatorDescription, AuthenticationError error) {
        PlaceholderAuthFailureResponse placeholderAuthFailureResponse = new PlaceholderAuthFailureResponse() {};
        placeholderAuthFailureResponse.setFailureError(error);
        placeholderAuthFailureResponse.setExpired(authenticatorDescription.getExpired());
        placeholderAuthFailureResponse.setLocked(authenticatorDescription.getLocked());
        placeholderAuthFailureResponse.setRegistered(authenticatorDescription.getRegistered());
        placeholderAuthFailureResponse.setRegistrationStatus(authenticatorDescription.getRegistrationStatus());
        return placeholderAuthFailureResponse;
    }

    /**
     * Only the error is set here; unlike createdFailedResponseImpl, the four status fields stay
     * unset.
     */
    public static PlaceholderInputResponse createFailedResponseWithServerProvidedStatusImpl(AuthenticationError error) {
        PlaceholderAuthFailureResponse placeholderAuthFailureResponse = new PlaceholderAuthFailureResponse() {};
        placeholderAuthFailureResponse.setFailureError(error);
        return placeholderAuthFailureResponse;
    }

}
