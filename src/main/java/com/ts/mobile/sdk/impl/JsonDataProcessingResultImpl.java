/*
 * Result of JSON data processing that holds one flag telling whether processing should continue.
 * createImpl just calls the constructor, which stores that flag.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.JsonDataProcessingResult;

public class JsonDataProcessingResultImpl extends JsonDataProcessingResult {
    public JsonDataProcessingResultImpl(final Boolean continueProcessing){
        setContinueProcessing(continueProcessing);
    }

    public static JsonDataProcessingResult createImpl(final Boolean continueProcessing) {
        return new JsonDataProcessingResultImpl(continueProcessing);
    }
}
