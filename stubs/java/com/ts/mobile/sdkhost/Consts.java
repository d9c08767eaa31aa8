// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdkhost;

/**
 * Codes of the features the host offers (HostInformationKey.HostProvidedFeatures).
 */
public class Consts {
    public static final int FeatureCodeAutoRequestForSignContent = 1;
}
