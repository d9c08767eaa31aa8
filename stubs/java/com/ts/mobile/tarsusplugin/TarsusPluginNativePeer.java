// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

import android.content.Context;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

/**
 * The Java half of a JS plugin: it makes the JS object handed to the plugin's constructor.
 */
public interface TarsusPluginNativePeer {

    V8Object createJsProxy(Context context, V8 runtime);
}
