// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import com.ts.mobile.sdkhost.CollectionResult;

/**
 * Hands the collected data to the engine, which reads the wrapped result.
 */
public class CollectionResultImpl implements CollectionResult {

    private final com.ts.common.api.core.collection.CollectionResult mResult;

    public CollectionResultImpl(com.ts.common.api.core.collection.CollectionResult result) {
        mResult = result;
    }
}
