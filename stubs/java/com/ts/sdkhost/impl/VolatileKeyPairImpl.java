// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import com.ts.mobile.sdkhost.KeyPair;

/**
 * A key pair that lives in memory only and can be exported as a string.
 */
public abstract class VolatileKeyPairImpl implements KeyPair {

    /**
     * The external representation, which the matching constructor of the subclass reads back.
     */
    public abstract String export();
}
