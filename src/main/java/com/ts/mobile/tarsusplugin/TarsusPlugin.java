package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * Base interface for identity service plugins
 */
public interface TarsusPlugin {

    /**
     * initialize is asynchronous and resolves to a Boolean. getPluginInfo is synchronous and
     * returns its value directly.
     */
    String __tarsusInterfaceName = "TarsusPlugin";

    /**
     *  Initialize the plugin.
     */
    PromiseFuture<Boolean, AuthenticationError> initialize(TarsusPluginHost host, JSONObject pluginConfigurationData);

    /**
     *  Get information about the plugin
     */
    PluginInfo getPluginInfo();
}
