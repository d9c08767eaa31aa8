/*
 * Maps a JSON error response to one password-rule constant: fromJson reads the "errors" array and
 * fromCode matches its first string against the constant names, with UNKNOWN as the result for
 * anything that fails or does not match.
 */
package com.ixlerex.apps.pwm.wealth.model.authentication;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public enum PasswordError {

    UNKNOWN,
    PASSWORD_TOO_SHORT,
    PASSWORD_TOO_LONG,
    TOO_GENERIC_PASSWORD,
    TOO_MANY_CONSECUTIVE_CHARS_IN_PASSWORD,
    PASSWORD_MUST_BE_DIFFERENT_FROM_USERNAME,
    INVALID_CHARS_IN_PASSWORD;

    private static final String FIELD_ERROR_TYPE = "errors";

    public static PasswordError fromJson(JSONObject passwordErrorsJsonBody) {
        try {
            if (passwordErrorsJsonBody.has(FIELD_ERROR_TYPE)) {
                JSONArray errors = passwordErrorsJsonBody.getJSONArray(FIELD_ERROR_TYPE);
                // Only the first entry decides; an empty array makes getString throw, and the
                // catch logs that before falling back to UNKNOWN.
                return fromCode(errors.getString(0));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return UNKNOWN;
    }

    private static PasswordError fromCode(String code) {
        for (PasswordError type : values()) {
            // Compares against the enum name, so a code such as "PASSWORD_TOO_SHORT" must match
            // exactly, case included.
            if (TextUtils.equals(type.toString(), code)) {
                return type;
            }
        }
        return UNKNOWN;
    }

}
