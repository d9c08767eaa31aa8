// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile;

import android.content.Context;

import org.json.JSONObject;

/**
 * The shared SDK instance: initialised once, then told where its server is.
 */
public class DYMobile {
    private static final DYMobile sInstance = new DYMobile();

    private boolean mInitialized;
    private JSONObject mServerInfo;

    public static DYMobile getInstance() {
        return sInstance;
    }

    public synchronized boolean isInitialized() {
        return mInitialized;
    }

    public String getVersion() {
        return "stand-in";
    }

    public synchronized DYStatus init(Context context, JSONObject config) {
        mInitialized = true;
        return DYStatus.OK;
    }

    public synchronized DYStatus updateServerInfo(JSONObject serverInfo) {
        if (!mInitialized) {
            return new DYStatus(1, "not initialized", "call init first");
        }
        mServerInfo = serverInfo;
        return DYStatus.OK;
    }
}
