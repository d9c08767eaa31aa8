package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Base class for all error types encountered during the SDK&#39;s authentication flow.
 *
 * See specific derived error classes for details.
 *
 * Public property accessors are used to communicate details about errors when necessary. All of these, if present, will start with &#39;public&#39;.
 */
public abstract class AuthenticationError extends RuntimeException
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "AuthenticationError";
    /**
     * Reported error code
     * @hide
     */
    private AuthenticationErrorCode mErrorCode;
    /**
     * Reported error message
     * @hide
     */
    private String mMessage;
    /**
     * Data associated with the error
     * @hide
     */
    private JSONObject mData;

    /**
     * Reported error code
     */
    public AuthenticationErrorCode getErrorCode()
    {
        // Null until setErrorCode runs.
        return mErrorCode;
    }

    /**
     * Reported error code
     * @hide
     */
    protected void setErrorCode(AuthenticationErrorCode errorCode)
    {
        this.mErrorCode = errorCode;
    }

    /**
     * Reported error message
     */
    @Override
    public String getMessage()
    {
        // Returns mMessage rather than the RuntimeException message, so it is null until
        // setMessage runs.
        return mMessage;
    }

    /**
     * Reported error message
     * @hide
     */
    protected void setMessage(String message)
    {
        this.mMessage = message;
    }

    /**
     * Data associated with the error
     */
    public JSONObject getData()
    {
        return mData;
    }

    /**
     * Data associated with the error
     * @hide
     */
    protected void setData(JSONObject data)
    {
        // The JSONObject reference is stored as given, not copied.
        this.mData = data;
    }

    /**
     * Used to notify the SDK when an unrecoverable error has occurred
     * @param message  A message describing the error
     * @param data  Extra data associated with the error
     */
    public static AuthenticationError createApplicationGeneratedGeneralError(String message, JSONObject data)
    {
        // For errors raised by the application itself. The message and data are handed to the impl
        // factory.
        return com.ts.mobile.sdk.impl.AuthenticationErrorImpl.createApplicationGeneratedGeneralErrorImpl(message, data);
    }

    /**
     * Used to notify the SDK when a communication error has occurred
     * @param message  A message describing the error
     * @param data  Extra data associated with the error
     */
    public static AuthenticationError createApplicationGeneratedCommunicationError(String message, JSONObject data)
    {
        return com.ts.mobile.sdk.impl.AuthenticationErrorImpl.createApplicationGeneratedCommunicationErrorImpl(message, data);
    }

    /**
     * Returns boolean public property associated with an error
     * @param property  The property to query
     */
    public abstract Boolean getPublicBooleanProperty(AuthenticationErrorProperty property) throws AuthenticationError;

    /**
     * Returns number public property associated with an error
     * @param property  The property to query
     */
    public abstract Integer getPublicNumberProperty(AuthenticationErrorProperty property) throws AuthenticationError;

    /**
     * Returns string public property associated with an error
     * @param property  The property to query
     */
    public abstract String getPublicStringProperty(AuthenticationErrorProperty property) throws AuthenticationError;

    /**
     * Returns symbolic public property associated with an error
     * @param property  The property to query
     */
    public abstract AuthenticationErrorPropertySymbol getPublicSymbolicProperty(AuthenticationErrorProperty property) throws AuthenticationError;
}
