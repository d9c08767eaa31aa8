/*
 * Represents an authentication method by its name string, with shared instances for the known
 * methods and a parser that maps incoming names to them. fromMethodName lowercases its input, and
 * the switch maps each known name and the two "_centralized" variants to the shared constants.
 * Names with the placeholder prefix get a new instance, and any other name throws
 * IllegalArgumentException. Equality and hash code depend on the name alone, so a newly built
 * instance with the same name equals the shared constant.
 */
package com.ts.common.internal.core.web.data.controlflow.authentication;

import java.io.Serializable;

/**
 * Defines an authentication method which can be configured to be used against a control flow or
 * experience step.
 *
 * <p>Names starting with the placeholder prefix are accepted as placeholder authenticators, see
 * {@link #isPlaceholder()}.
 */
public class AuthenticationMethodType implements Serializable {
    public static final String NAME_PIN = "pin";
    public static final String NAME_PATTERN = "pattern";
    public static final String NAME_FINGERPRINT = "fingerprint";
    public static final String NAME_PASSWORD = "password";
    public static final String NAME_OTP = "otp";
    public static final String NAME_FACE = "face";
    public static final String NAME_EYE = "eye";
    public static final String NAME_VOICE = "voice";
    public static final String NAME_VOICE_SERVER = "voice_server";
    public static final String NAME_QUESTIONS = "question";
    public static final String NAME_FACE_SERVER = "face_server";

    /**
     * Only pin and pattern have centralised names, and parsing maps them back to PIN and PATTERN,
     * so the centralised distinction is gone after parsing.
     */
    public static final String NAME_CENTRALISED_SUFFIX = "_centralized";
    public static final String NAME_PIN_CENTRALISED = NAME_PIN + NAME_CENTRALISED_SUFFIX;
    public static final String NAME_PATTERN_CENTRALISED = NAME_PATTERN + NAME_CENTRALISED_SUFFIX;

    public static final String NAME_PLACEHOLDER_PREFIX = "placeholder";

    public static final AuthenticationMethodType PIN = new AuthenticationMethodType(NAME_PIN);

    public static final AuthenticationMethodType PATTERN =
            new AuthenticationMethodType(NAME_PATTERN);

    public static final AuthenticationMethodType FINGERPRINT =
            new AuthenticationMethodType(NAME_FINGERPRINT);

    public static final AuthenticationMethodType PASSWORD =
            new AuthenticationMethodType(NAME_PASSWORD);

    public static final AuthenticationMethodType OTP = new AuthenticationMethodType(NAME_OTP);

    public static final AuthenticationMethodType FACE = new AuthenticationMethodType(NAME_FACE);

    public static final AuthenticationMethodType VOICE = new AuthenticationMethodType(NAME_VOICE);

    public static final AuthenticationMethodType EYE = new AuthenticationMethodType(NAME_EYE);

    public static final AuthenticationMethodType QUESTIONS =
            new AuthenticationMethodType(NAME_QUESTIONS);

    public static final AuthenticationMethodType VOICE_SERVER =
            new AuthenticationMethodType(NAME_VOICE_SERVER);

    public static final AuthenticationMethodType FACE_SERVER =
            new AuthenticationMethodType(NAME_FACE_SERVER);

    /**
     * Not checked for null; equals, hashCode and isPlaceholder all dereference it.
     */
    private String mName;

    public AuthenticationMethodType(String methodName) {
        mName = methodName;
    }

    public String methodName() {
        return mName;
    }

    /**
     * Special method type for the Placeholder instance.
     *
     * @return <code>true</code> if this method is the placeholder authenticator.
     */
    public boolean isPlaceholder() {
        // The test is case-sensitive, so an instance built directly as "PlaceholderA" returns
        // false, while fromMethodName lowercases the name before it gets here.
        return methodName().startsWith("placeholder");
    }

    /**
     * A null argument throws NullPointerException from toLowerCase. Example: "PIN_Centralized"
     * becomes "pin_centralized", which the switch maps to PIN.
     */
    public static AuthenticationMethodType fromMethodName(String tsmAuthMethod) {
        String name = tsmAuthMethod.toLowerCase();

        return getTypeFromName(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact-class test means an instance of a subclass never equals a base instance, even
        // with the same name.
        if (obj == null || getClass() != obj.getClass()) return false;

        AuthenticationMethodType that = (AuthenticationMethodType) obj;

        return mName.equals(that.mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    private static AuthenticationMethodType getTypeFromName(String name) {
        AuthenticationMethodType type;

        switch (name) {
            case NAME_PIN:
            case NAME_PIN_CENTRALISED:
                type = PIN;
                break;

            case NAME_PATTERN:
            case NAME_PATTERN_CENTRALISED:
                type = PATTERN;
                break;

            case NAME_FINGERPRINT:
                type = FINGERPRINT;
                break;

            case NAME_PASSWORD:
                type = PASSWORD;
                break;

            case NAME_OTP:
                type = OTP;
                break;

            case NAME_FACE:
                type = FACE;
                break;

            case NAME_VOICE:
                type = VOICE;
                break;

            case NAME_EYE:
                type = EYE;
                break;

            case NAME_QUESTIONS:
                type = QUESTIONS;
                break;

            case NAME_VOICE_SERVER:
                type = VOICE_SERVER;
                break;

            case NAME_FACE_SERVER:
                type = FACE_SERVER;
                break;

            default:
                // Example: "placeholderA" gets a new instance with that name each time, but two
                // such results are still equal because equals compares names.
                if (name.startsWith(NAME_PLACEHOLDER_PREFIX)) {
                    type = new AuthenticationMethodType(name);
                } else {
                    throw new IllegalArgumentException("Unknown method name: " + name);
                }
        }

        return type;
    }
}
