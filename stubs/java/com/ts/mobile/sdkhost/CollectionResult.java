// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdkhost;

/**
 * The collected device data as the host hands it to the engine.
 */
public interface CollectionResult {
}
