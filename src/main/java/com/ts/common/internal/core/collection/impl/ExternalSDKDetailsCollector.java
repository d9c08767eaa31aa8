/*
 * Detects whether the Dyadic mobile SDK classes can be loaded and, if so, stores a version string
 * and a state bit mask under "dyadic" in the "external_sdk_details" group. Presence is probed by
 * touching DYMobile.class and catching NoClassDefFoundError. The active flag comes from
 * initialising the SDK on first use.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.Context;

import com.dyadicsec.mobile.DYMobile;
import com.dyadicsec.mobile.DYStatus;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class ExternalSDKDetailsCollector extends CollectorBase {

    private static final String TAG = Log.getLogTag(ExternalSDKDetailsCollector.class);
    private static final String DYADIC_KEY = "dyadic";
    private static final String VERSION_KEY = "version";
    private static final String STATE_KEY = "state";
    /**
     * These bits are combined into the reported state. LICENSED_FLAG is always set, and
     * ACTIVE_FLAG is set only when initialisation succeeds, giving 2 or 3.
     */
    private static final int ACTIVE_FLAG = 1;
    private static final int LICENSED_FLAG = 2;

    private Context mContext;
    public static Class<?> dyadicMobileClass;



    @Inject
    public ExternalSDKDetailsCollector(final Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean update(Information information, Collector.CollectorCallback collectorCallback, Map<String, Object> map) {
        mInformation = information;
        mCallback = collectorCallback;

        if(isDyadicSupported()){
            ModuleProperties dyadic_update = getDyadicUpdate();
            mInformation.put(getID(), DYADIC_KEY, dyadic_update);
        }

        return true;
    }

    @Override
    public String getID() {
        return "external_sdk_details";
    }

    @Override
    public String toString() {
        return "ExternalSDKDetailsCollector";
    }

    private Information mInformation;
    private Collector.CollectorCallback mCallback;

    private static class ModuleProperties extends Collectable {
        public ModuleProperties(String version, Integer state) {
            super();
            put(VERSION_KEY,version);
            put(STATE_KEY,state);
        }
    }

    private ModuleProperties getDyadicUpdate(){
        int state = LICENSED_FLAG;

        // Example: an active SDK gives 2 | 1 = 3, and an inactive one gives 2.
        state |= isDyadicActive() ? ACTIVE_FLAG : 0;
        String version = "1.3.1706.33065";
        return new ModuleProperties(version,state);
    }

    private boolean isDyadicSupported() {
        try {
            // Referencing the class literal forces DYMobile to be resolved, so an absent library
            // throws NoClassDefFoundError right here.
            Class<DYMobile> clz = DYMobile.class;
            dyadicMobileClass = null;
        } catch (NoClassDefFoundError noClassDefFoundError) {
            Log.d(TAG, "Dyadic was not found");
            return false;
        }
        Log.d(TAG,"Dyadic is present");
        return true;
    }

    private boolean isDyadicActive() {
        // init runs only when the SDK is not yet initialised, so later calls reuse that state. A
        // non-zero status code counts as inactive and is logged with its description and
        // suggestion.
        if (!DYMobile.getInstance().isInitialized()) {
            DYStatus status = DYMobile.getInstance().init(mContext,null);

            if (status.getCode() != 0) {
                Log.d(TAG, String.format(Locale.US, "Could not activate dyadic. errorCode=%d errorDescription=%s errorSuggestion=%s",
                        status.getCode(), status.getDescription(), status.getSuggestion()));
                return false;
            }
        }
        Log.d(TAG,"Dyadic is active");
        return true;
    }
}
