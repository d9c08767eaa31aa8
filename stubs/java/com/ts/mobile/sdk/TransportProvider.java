// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Sends the SDK's requests to its server.
 */
public interface TransportProvider {

    PromiseFuture<TransportResponse, AuthenticationError> sendRequest(TransportRequest request);
}
