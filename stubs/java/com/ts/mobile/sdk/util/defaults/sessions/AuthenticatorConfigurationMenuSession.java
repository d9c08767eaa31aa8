// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.sessions;

import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;

/**
 * The default authentication-configuration session; the session type has no members the code
 * calls, so there is nothing to show.
 */
public class AuthenticatorConfigurationMenuSession implements UIAuthenticationConfigurationSession {
}
