// Stand-in for the j2v8-debugger helper (com.alexii.j2v8debugger; not served by any registry): called members only.
package com.alexii.j2v8debugger.utils;

import android.content.Context;

/**
 * The executor the debugger runs V8 work on; it belongs to the app's main thread.
 */
public class PseudoExecutorService {

    private final Context mContext;

    public PseudoExecutorService(Context context) {
        mContext = context;
    }
}
