// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.external_authenticators.face.constraint;

import com.google.gson.JsonObject;

/**
 * Asks for a face with a blink. The platform face detector reports no eye state, so only the
 * presence of a face can be checked here.
 */
public class ImageSamplerViewFaceBlinkDetectedConstraint extends ImageSamplerViewFaceExistsConstraint {

    public ImageSamplerViewFaceBlinkDetectedConstraint(JsonObject json) {
        super(json);
    }
}
