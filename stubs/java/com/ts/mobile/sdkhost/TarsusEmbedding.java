// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdkhost;

/**
 * The engine's embedding interface: it is given the host it runs on.
 */
public interface TarsusEmbedding {

    void setTarsusHost(TarsusHost host);
}
