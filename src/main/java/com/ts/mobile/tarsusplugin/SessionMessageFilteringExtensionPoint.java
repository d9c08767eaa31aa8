/*
 * Extension point that takes plugin session info and a session exchange request. It resolves to a
 * Boolean verdict or rejects with an AuthenticationError.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

public interface SessionMessageFilteringExtensionPoint extends ExtensionPointInterface {

    String __tarsusInterfaceName = "SessionMessageFilteringExtensionPoint";

    /**
     *  Filter a session message.
     */
    PromiseFuture<Boolean, AuthenticationError> filterMessage(PluginSessionInfo sessionInfo, FilteredSessionExchangeRequest request);
}
