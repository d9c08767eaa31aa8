/*
 * Holds one flag that says whether JSON data processing should continue. It is built through
 * create, which delegates to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.JsonDataProcessingResultImpl;

public abstract class JsonDataProcessingResult {

    public static String __tarsusInterfaceName = "JsonDataProcessingResult";

    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing a null throws.
     */
    private Boolean mContinueProcessing;

    public Boolean getContinueProcessing() {
        return mContinueProcessing;
    }

    public void setContinueProcessing(Boolean mContinueProcessing) {
        this.mContinueProcessing = mContinueProcessing;
    }

    public static JsonDataProcessingResult create(Boolean continueProcessing) {
        return JsonDataProcessingResultImpl.createImpl(continueProcessing);
    }


}
