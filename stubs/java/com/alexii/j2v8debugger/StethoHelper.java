// Stand-in for the j2v8-debugger helper (com.alexii.j2v8debugger; not served by any registry): called members only.
package com.alexii.j2v8debugger;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;

public class StethoHelper {

    /**
     * Stetho's default inspector modules; this stand-in adds no script-debugging module, so the
     * script provider is not consulted.
     */
    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context, ScriptSourceProvider scriptSourceProvider) {
        return Stetho.defaultInspectorModulesProvider(context);
    }
}
