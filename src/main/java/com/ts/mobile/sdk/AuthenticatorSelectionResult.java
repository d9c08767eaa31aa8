package com.ts.mobile.sdk;

import java.util.List;

import org.json.JSONObject;

/**
 * Class indicating Authenticator selection status
 */
public abstract class AuthenticatorSelectionResult
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "AuthenticatorSelectionResult";
    /**
     * Result type
     * @hide
     */
    private AuthenticatorSelectionResultType mResultType;
    /**
     * Selected Authenticator description (successful selection result)
     * @hide
     */
    private AuthenticatorDescription mSelectedAuthenticator;
    /**
     * Selected Authenticator parameters (optional)
     * @hide
     */
    private List<AuthenticationActionParameter> mSelectedAuthenticationParameters;
    /**
     * Requested escape action (escape request result)
     * @hide
     */
    private ActionEscapeRequest mActionEscapeRequest;

    /**
     * Result type
     */
    public AuthenticatorSelectionResultType getResultType()
    {
        // Which other fields are meaningful depends on this type: a selection carries an
        // authenticator and optional parameters, an escape carries an escape request.
        return mResultType;
    }

    /**
     * Result type
     */
    public void setResultType(AuthenticatorSelectionResultType resultType)
    {
        // All setters are public, so a result from a factory can still be changed before it is
        // handed back.
        this.mResultType = resultType;
    }

    /**
     * Selected Authenticator description (successful selection result)
     */
    public AuthenticatorDescription getSelectedAuthenticator()
    {
        return mSelectedAuthenticator;
    }

    /**
     * Selected Authenticator description (successful selection result)
     */
    public void setSelectedAuthenticator(AuthenticatorDescription selectedAuthenticator)
    {
        this.mSelectedAuthenticator = selectedAuthenticator;
    }

    /**
     * Selected Authenticator parameters (optional)
     */
    public List<AuthenticationActionParameter> getSelectedAuthenticationParameters()
    {
        return mSelectedAuthenticationParameters;
    }

    /**
     * Selected Authenticator parameters (optional)
     */
    public void setSelectedAuthenticationParameters(List<AuthenticationActionParameter> selectedAuthenticationParameters)
    {
        // The list reference is kept, so the caller's later edits to the list change this result.
        this.mSelectedAuthenticationParameters = selectedAuthenticationParameters;
    }

    /**
     * Requested escape action (escape request result)
     */
    public ActionEscapeRequest getActionEscapeRequest()
    {
        return mActionEscapeRequest;
    }

    /**
     * Requested escape action (escape request result)
     */
    public void setActionEscapeRequest(ActionEscapeRequest actionEscapeRequest)
    {
        this.mActionEscapeRequest = actionEscapeRequest;
    }

    /**
     * Creates an AuthenticatorSelectionResult requesting to abort the selection
     */
    public static AuthenticatorSelectionResult createAbortRequest()
    {
        return com.ts.mobile.sdk.impl.AuthenticatorSelectionResultImpl.createAbortRequestImpl();
    }

    /**
     * Creates an AuthenticatorSelectionResult requesting an escape action
     * @param escapeOption  Requested escape action
     * @param escapeParameters  Optional parameters
     */
    public static AuthenticatorSelectionResult createEscapeRequest(ActionEscapeOption escapeOption, JSONObject escapeParameters)
    {
        // The option and parameters are passed to the impl, which builds the ActionEscapeRequest.
        return com.ts.mobile.sdk.impl.AuthenticatorSelectionResultImpl.createEscapeRequestImpl(escapeOption, escapeParameters);
    }

    /**
     * Creates an AuthenticatorSelectionResult for the selected authenticator
     * @param selectedAuthenticator  Selected authenticator
     */
    public static AuthenticatorSelectionResult createSelectionRequest(AuthenticatorDescription selectedAuthenticator)
    {
        return com.ts.mobile.sdk.impl.AuthenticatorSelectionResultImpl.createSelectionRequestImpl(selectedAuthenticator);
    }

    /**
     * Creates an AuthenticatorSelectionResult for the selected authenticator with selected action parameters
     * @param selectedAuthenticator  Selected authenticator
     * @param parameters  Authentication action parameters to be used
     */
    public static AuthenticatorSelectionResult createParameterizedSelectionRequest(AuthenticatorDescription selectedAuthenticator, List<AuthenticationActionParameter> parameters)
    {
        // Same as createSelectionRequest, but it also carries the parameters to use with the
        // chosen authenticator.
        return com.ts.mobile.sdk.impl.AuthenticatorSelectionResultImpl.createParameterizedSelectionRequestImpl(selectedAuthenticator, parameters);
    }
}
