// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.TotpCodeGenerationOutput;

import org.json.JSONObject;

public class TotpCodeGenerationOutputImpl extends TotpCodeGenerationOutput {

    /**
     * Arguments in the order of TotpCodeGenerationOutput's fields.
     */
    public static TotpCodeGenerationOutput createImpl(String code, String message, Integer expiresInSeconds,
                                                      Integer secondsTillNextInvocation, Integer timeStepSeconds,
                                                      Boolean shouldUpdateSpecificProperties, JSONObject generatorSpecificDataToStore) {
        TotpCodeGenerationOutputImpl output = new TotpCodeGenerationOutputImpl();
        output.setCode(code);
        output.setMessage(message);
        output.setExpiresInSeconds(expiresInSeconds);
        output.setSecondsTillNextInvocation(secondsTillNextInvocation);
        output.setTimeStepSeconds(timeStepSeconds);
        output.setShouldUpdateSpecificProperties(shouldUpdateSpecificProperties);
        output.setGeneratorSpecificDataToStore(generatorSpecificDataToStore);
        return output;
    }
}
