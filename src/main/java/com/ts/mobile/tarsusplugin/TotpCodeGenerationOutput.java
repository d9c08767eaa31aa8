package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.TotpCodeGenerationOutputImpl;

import org.json.JSONObject;

/**
 * Result of a single code generation. All fields are boxed and may be null, and they are set only
 * through the protected setters or create.
 */
@SuppressWarnings("unused")
public abstract class TotpCodeGenerationOutput {

    public static String __tarsusInterfaceName = "TotpCodeGenerationOutput";
    
    private String mCode;

    private String mMessage;

    private Integer mExpiresInSeconds;

    private Integer mSecondsTillNextInvocation;

    private Integer mTimeStepSeconds;

    /**
     * This is a boxed Boolean, so null differs from false. Test it with Boolean.TRUE.equals rather
     * than by unboxing, which throws on null.
     */
    private Boolean mShouldUpdateSpecificProperties;

    /**
     * Generator-specific JSON that goes with the code. Nothing here copies it, so the caller and
     * this object share one instance.
     */
    private JSONObject mGeneratorSpecificDataToStore;


    public String getCode() {
        return mCode;
    }

    protected void setCode(String input0) {
        mCode = input0;
    }

    public Integer getTimeStepSeconds() {
        return mTimeStepSeconds;
    }

    protected void setTimeStepSeconds(Integer input0) {
        mTimeStepSeconds = input0;
    }

    public Integer getExpiresInSeconds() {
        return mExpiresInSeconds;
    }

    protected void setExpiresInSeconds(Integer input0) {
        mExpiresInSeconds = input0;
    }

    public Integer getSecondsTillNextInvocation() {
        return mSecondsTillNextInvocation;
    }

    protected void setSecondsTillNextInvocation(Integer input0) {
        mSecondsTillNextInvocation = input0;
    }

    public Boolean getShouldUpdateSpecificProperties() {
        return mShouldUpdateSpecificProperties;
    }

    protected void setShouldUpdateSpecificProperties(Boolean input0) {
        mShouldUpdateSpecificProperties = input0;
    }

    public JSONObject getGeneratorSpecificDataToStore() {
        return mGeneratorSpecificDataToStore;
    }

    protected void setGeneratorSpecificDataToStore(JSONObject input0) {
        mGeneratorSpecificDataToStore = input0;
    }

    public String getMessage() {
        return mMessage;
    }

    protected void setMessage(String input0) {
        mMessage = input0;
    }


    /**
     * The seven arguments go to the Impl factory in this order, unchecked, so nulls pass through.
     */
    public static TotpCodeGenerationOutput create(String input0,
                                                  String input1,
                                                  Integer input2,
                                                  Integer input3,
                                                  Integer input4,
                                                  Boolean input5,
                                                  JSONObject input6) {
        return TotpCodeGenerationOutputImpl.createImpl(input0, input1, input2, input3, input4, input5, input6);
    }
}
