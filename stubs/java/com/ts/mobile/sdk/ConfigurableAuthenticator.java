// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * An authenticator offered in an authentication-configuration session.
 */
public abstract class ConfigurableAuthenticator {
}
