// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TransmitSDKXm;

/**
 * What the SDK offers a plugin.
 */
public interface TarsusPluginHost {

    void extend(String extensionPointName, ExtensionPointInterface extensionPoint) throws AuthenticationError;

    TransmitSDKXm getSdk();

    String generateRandomHexString(Integer length);

    void suspendControlFlowToDefaultSuspensionContext(PolicyAction policyAction) throws AuthenticationError;

    void log(LogLevel level, String message);
}
