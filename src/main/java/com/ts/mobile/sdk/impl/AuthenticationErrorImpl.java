package com.ts.mobile.sdk.impl;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorProperty;
import com.ts.mobile.sdk.AuthenticationErrorPropertySymbol;

import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Authentication error.
 */
public class AuthenticationErrorImpl extends AuthenticationError {

    private AuthenticationErrorCode mCode;
    private String mMessage;
    private final JSONObject mDataMap = new JSONObject();


    private static final String TAG = Log.getLogTag(AuthenticationErrorImpl.class);

    /**
     * Add an additional error data
     *
     * @param key   The data key
     * @param value The data value
     */
    public void addErrorData(final String key, final Object value) {
        // JSONObject.put fails on a null key or a non-finite number; a null value removes the key
        // instead of storing it.
        try {
            mDataMap.put(key, value);
        } catch (Exception ex) {
            // Failures from put are rethrown unchecked, so callers need no JSONException handling.
            throw new IllegalArgumentException("Failed to add data for key: " + key, ex);
        }
    }

    /**
     * Initialize the receiver error from a general SDK error instance
     *
     * @param error The SDK error.
     */
    private void init(final com.ts.common.api.core.Error error) {
        // The message is taken from the SDK error unchanged. Only the code is translated.
        mMessage = error.getMessage();
        // Map the numeric SDK error code to the public authentication error code
        switch (error.getErrorCode()) {
            case 81:
                mCode = AuthenticationErrorCode.InvalidInput;
                break;
            case 16:
                mCode = AuthenticationErrorCode.Communication;
                break;
            case 27:
                mCode = AuthenticationErrorCode.NoRegisteredAuthenticator;
                break;
            case 47:
            case 48:
                mCode = AuthenticationErrorCode.AuthenticatorLocked;
                break;
            case 18:
                mCode = AuthenticationErrorCode.AllAuthenticatorsLocked;
                break;
            case 19:
                mCode = AuthenticationErrorCode.PolicyRejection;
                break;
            case 82:
                mCode = AuthenticationErrorCode.RegisteredSecretAlreadyInHistory;
                break;
            case 65534:
                mCode = AuthenticationErrorCode.AppImplementation;
                break;
            default:
                mCode = AuthenticationErrorCode.Internal;
        }

    }

    /**
     * Construct an authentication error.
     *
     * @param errorCode The error code.
     * @param message   The error message.
     */
    public AuthenticationErrorImpl(final AuthenticationErrorCode errorCode, final String message) {
        // The code is stored as given. A null code makes toString throw, because it calls name()
        // on it.
        mCode = errorCode;
        mMessage = message;
    }

    /**
     * Construct an authentication error from an SDK error.
     *
     * @param error The SDK error.
     */
    public AuthenticationErrorImpl(final com.ts.common.api.core.Error error) {
        init(error);
    }

    /**
     * Get the error code.
     * It could be:
     * <ul>
     * <li>{@link AuthenticationErrorCode#InvalidInput}: Specified input is invalid</li>
     * <li>{@link AuthenticationErrorCode#Communication}: General communication error</li>
     * <li>{@link AuthenticationErrorCode#Internal}: Internal error</li>
     * <li>{@link AuthenticationErrorCode#AppImplementation}: Application implementation error</li>
     * <li>{@link AuthenticationErrorCode#NoRegisteredAuthenticator}: User is not registered for the authenticator</li>
     * <li>{@link AuthenticationErrorCode#AllAuthenticatorsLocked}: All user authenticators are locked</li>
     * <li>{@link AuthenticationErrorCode#PolicyRejection}: Registration failed due to policy rejection</li>
     * <li>{@link AuthenticationErrorCode#AuthenticatorLocked}: Specified authenticator is locked</li>
     * <li>{@link AuthenticationErrorCode#RegisteredSecretAlreadyInHistory}: User cannot create previously used secret</li>
     * <li>{@link AuthenticationErrorCode#ApplicationGeneratedRecoverableError}: Application logic error  that could be recovered</li>
     * </ul>
     *
     * @return The error code
     */
    @Override
    public AuthenticationErrorCode getErrorCode() {
        return mCode;
    }

    /**
     * Get error message.
     *
     * @return The error message
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    /**
     * Get the additional error data provided by the authenticator server plugin (if applicable).
     *
     * @return The error data.
     */
    @Override
    public JSONObject getData() {
        // Returns the backing object itself, so changes made through it or through addErrorData
        // show up in both places.
        return mDataMap;
    }

    /**
     * getData returns mDataMap, so the given entries are copied into it; null adds nothing.
     */
    @Override
    protected void setData(JSONObject data) {
        for (Iterator<String> keys = data != null ? data.keys() : Collections.<String>emptyIterator(); keys.hasNext(); ) {
            String key = keys.next();
            addErrorData(key, data.opt(key));
        }
    }


    @Override
    public String toString() {
        // Locale.US keeps the text the same whatever the device locale is.
        final String format = "AuthenticationError<%s, %s, %s>";

        return String.format(Locale.US, format, getErrorCode().name(), getMessage(), mDataMap.toString());
    }

    /**
     * Creates a new AuthenticationError that indicates a communication error during application logic,
     * with one or more optional key value pairs.
     *
     * @param message String message of the authenticator.
     * @param data    JSON object with data associated with the authenticator failure.
     * @return AuthenticationError instance that indicates a application communication failure, with optional
     * associated data.
     */
    public static AuthenticationError createApplicationGeneratedCommunicationErrorImpl(final String message, JSONObject data) {
        // Same as create with the Communication code.
        AuthenticationErrorImpl error = new AuthenticationErrorImpl(AuthenticationErrorCode.Communication, message);
        error.setData(data);
        return error;
    }

    /**
     * Creates a new AuthenticationError that indicates a recoverable error during application logic,
     * with one or more optional key value pairs.
     *
     * @param message String message of the authenticator.
     * @param data    JSON object with data associated with the authenticator failure.
     * @return AuthenticationError instance that indicates a recoverable failure, with optional
     * associated data.
     */
    public static AuthenticationError createApplicationGeneratedGeneralErrorImpl(final String message, JSONObject data) {
        // Same as create with ApplicationGeneratedRecoverableError.
        AuthenticationErrorImpl error = new AuthenticationErrorImpl(AuthenticationErrorCode.ApplicationGeneratedRecoverableError, message);
        error.setData(data);
        return error;
    }

    /**
     * General factory; data is passed to setData and may be null, as the property getters below
     * pass it.
     */
    public static AuthenticationError create(AuthenticationErrorCode errorCode, String message, JSONObject data) {
        AuthenticationErrorImpl error = new AuthenticationErrorImpl(errorCode, message);
        error.setData(data);
        return error;

    }

    @Override
    public String getPublicStringProperty(AuthenticationErrorProperty property) {
        return getPublicProperty(property);
    }

    @Override
    public Integer getPublicNumberProperty(AuthenticationErrorProperty property) {
        // A null value, meaning no public_properties object, gives null rather than an error.
        String value = getPublicProperty(property);
        try {
            if (value != null) {
                return Integer.parseInt(value);
            }
            return null;
        } catch (NumberFormatException ex) {
            // Text that is not an integer is thrown as an AppImplementation AuthenticationError,
            // not as NumberFormatException.
            throw create(AuthenticationErrorCode.AppImplementation, String.format("type of property '%s' is not 'Integer'", property.name()), null);
        }
    }

    @Override
    public Boolean getPublicBooleanProperty(AuthenticationErrorProperty property) {
        // Never null: Boolean.valueOf gives true only for "true" in any case, and false for null
        // or any other text.
        return Boolean.valueOf(getPublicProperty(property));
    }

    @Override
    public AuthenticationErrorPropertySymbol getPublicSymbolicProperty(AuthenticationErrorProperty property) {
        String value = getPublicProperty(property);
        try {
            if (value != null) {
                // valueOf needs an exact, case-sensitive enum constant name. Any other text is
                // thrown as an AppImplementation error.
                return AuthenticationErrorPropertySymbol.valueOf(value);
            }
            return null;
        } catch (IllegalArgumentException ex) {
            throw create(AuthenticationErrorCode.AppImplementation, String.format("type of property '%s' is not 'AuthenticationErrorPropertySymbol'", property.name()), null);
        }
    }

    /**
     * Properties are looked up by the enum constant's name inside the public_properties object of
     * the error data.
     */
    private String getPublicProperty(AuthenticationErrorProperty property) {

        JSONObject publicProperties = mDataMap.optJSONObject("public_properties");
        // optJSONObject gives null when the entry is missing or is not an object. Both cases mean
        // no properties.
        if (publicProperties == null) {
            return null;
        }
        return publicProperties.optString(property.name(), null);
    }

}
