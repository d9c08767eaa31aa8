// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.api.core.encryption;

import java.security.GeneralSecurityException;

/**
 * The key store has no private key under the alias.
 */
public class PrivateKeyNotFoundException extends GeneralSecurityException {

    public PrivateKeyNotFoundException(String message) {
        super(message);
    }
}
