/*
 * Value object that holds the result of one TOTP code generation: the code, a message, three
 * second-based timing values, a flag, and a JSON object. Only the static create builds instances,
 * through the impl class. The protected setters let only subclasses fill fields. No range or null
 * checks happen here, so every boxed field may be null as given.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.TotpCodeGenerationOutputImpl;

import org.json.JSONObject;

@SuppressWarnings("unused")
public abstract class TotpCodeGenerationOutput {

    public static String __tarsusInterfaceName = "TotpCodeGenerationOutput";
    
    private String mCode;

    private String mMessage;

    /**
     * Along with the two fields below, this is a boxed Integer with no default. A missing value
     * stays null rather than 0.
     */
    private Integer mExpiresInSeconds;

    private Integer mSecondsTillNextInvocation;

    private Integer mTimeStepSeconds;

    private Boolean mShouldUpdateSpecificProperties;

    private JSONObject mGeneratorSpecificDataToStore;


    public String getCode() {
        return mCode;
    }

    protected void setCode(String code) {
        mCode = code;
    }

    public Integer getTimeStepSeconds() {
        return mTimeStepSeconds;
    }

    protected void setTimeStepSeconds(Integer timeStepSeconds) {
        mTimeStepSeconds = timeStepSeconds;
    }

    public Integer getExpiresInSeconds() {
        return mExpiresInSeconds;
    }

    protected void setExpiresInSeconds(Integer expiresInSeconds) {
        mExpiresInSeconds = expiresInSeconds;
    }

    public Integer getSecondsTillNextInvocation() {
        return mSecondsTillNextInvocation;
    }

    protected void setSecondsTillNextInvocation(Integer secondsTillNextInvocation) {
        mSecondsTillNextInvocation = secondsTillNextInvocation;
    }

    public Boolean getShouldUpdateSpecificProperties() {
        return mShouldUpdateSpecificProperties;
    }

    protected void setShouldUpdateSpecificProperties(Boolean shouldUpdateSpecificProperties) {
        mShouldUpdateSpecificProperties = shouldUpdateSpecificProperties;
    }

    public JSONObject getGeneratorSpecificDataToStore() {
        return mGeneratorSpecificDataToStore;
    }

    protected void setGeneratorSpecificDataToStore(JSONObject generatorSpecificDataToStore) {
        mGeneratorSpecificDataToStore = generatorSpecificDataToStore;
    }

    public String getMessage() {
        return mMessage;
    }

    protected void setMessage(String message) {
        mMessage = message;
    }


    /**
     * The arguments are positional and three of them are Integers. Swapping expiresInSeconds,
     * secondsTillNextInvocation and timeStepSeconds would still compile but store the wrong
     * values. The order here matches the field declarations, not the getter order.
     */
    public static TotpCodeGenerationOutput create(String code,
                                                  String message,
                                                  Integer expiresInSeconds,
                                                  Integer secondsTillNextInvocation,
                                                  Integer timeStepSeconds,
                                                  Boolean shouldUpdateSpecificProperties,
                                                  JSONObject generatorSpecificDataToStore) {
        return TotpCodeGenerationOutputImpl.createImpl(code, message, expiresInSeconds, secondsTillNextInvocation, timeStepSeconds, shouldUpdateSpecificProperties, generatorSpecificDataToStore);
    }
}
