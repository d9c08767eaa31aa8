// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.api.core.encryption;

public class PrivateKeyNotFoundException extends Exception {

    public PrivateKeyNotFoundException(String message) {
        super(message);
    }
}
