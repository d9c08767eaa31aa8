// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.PlaceholderInputResponse;
import com.ts.mobile.sdk.UIAuthenticatorSession;

public interface PlaceholderExtensionPoint {

    UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(String sessionInfo, String policy, String expectedControlFlow, String localizationLanguageCode, String pluginName, String purposeText);
}
