// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.ui.utils.image.challenge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A camera challenge built from its JSON description. Each challenge class registers itself under
 * the "type" string it answers to, and must have a public constructor taking the JsonObject.
 */
public abstract class ImageSamplingSampleChallenge {

    private static final Map<String, Class<? extends ImageSamplingSampleChallenge>> sChallengeClasses = new HashMap<>();

    public ImageSamplingSampleChallenge(JsonObject json) throws JsonSyntaxException {
    }

    public static synchronized void registerChallengeClass(String type, Class<? extends ImageSamplingSampleChallenge> challengeClass) {
        sChallengeClasses.put(type, challengeClass);
    }

    public static ImageSamplingSampleChallenge fromJson(JsonObject json) throws JsonSyntaxException {
        JsonElement type = json.get("type");
        Class<? extends ImageSamplingSampleChallenge> challengeClass;
        synchronized (ImageSamplingSampleChallenge.class) {
            challengeClass = type == null ? null : sChallengeClasses.get(type.getAsString());
        }
        if (challengeClass == null) {
            throw new JsonSyntaxException("Unknown challenge type " + type);
        }
        try {
            return challengeClass.getConstructor(JsonObject.class).newInstance(json);
        } catch (Exception e) {
            throw new JsonSyntaxException("Invalid challenge " + type + ": " + e.getMessage(), e);
        }
    }

    public abstract String getType();

    public abstract void prepareViewForAcquisition(ImageSamplerView view);

    /**
     * The response sent for the collected sample.
     */
    public abstract ObservableFuture<byte[]> getResponseFromSampleWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features);
}
