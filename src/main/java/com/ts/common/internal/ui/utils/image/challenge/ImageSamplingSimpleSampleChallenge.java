/*
 * Base for single-frame image challenges: it builds a list of acquisition constraints from the
 * challenge JSON and attaches them to the sampler view. A static map links each "type" string to a
 * constraint class. The constructor reads "acquisition_constraints" and creates each entry by
 * reflection through that class's JsonObject constructor. prepareViewForAcquisition adds the
 * stored constraints to the view, so subclasses that override it must call it to keep them, while
 * each subclass produces the response bytes itself.
 */
package com.ts.common.internal.ui.utils.image.challenge;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceBlinkDetectedConstraint;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceBoundsConstraint;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceExistsConstraint;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.common.internal.ui.utils.qr.ImageSamplerViewQrCodeExistsConstraint;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This is a convenience parent class for performing simple tasks which only need to do things on a
 * single frame. it registers the acquisition contraint types, ensuring they are only registered
 * once
 */
public abstract class ImageSamplingSimpleSampleChallenge extends ImageSamplingSampleChallenge {
    /**
     * Filled once when the class loads and only read afterwards; a type string not in it makes
     * parsing fail with JsonSyntaxException.
     */
    private static final HashMap<String, Class<?>> acqConClasses = new HashMap<>();

    static {
        acqConClasses.put("face.exists", ImageSamplerViewFaceExistsConstraint.class);
        acqConClasses.put("face.bounds", ImageSamplerViewFaceBoundsConstraint.class);
        acqConClasses.put("face.blinks", ImageSamplerViewFaceBlinkDetectedConstraint.class);
        acqConClasses.put("qrcode.exists", ImageSamplerViewQrCodeExistsConstraint.class);
    }

    protected ArrayList<ImageSamplerViewAcquisitionConstraint> constraints;

    public ImageSamplingSimpleSampleChallenge(JsonObject cp) throws JsonSyntaxException {
        super(cp);

        // Never null; it stays empty when the JSON has no "acquisition_constraints" array.
        constraints = new ArrayList<>();

        JsonArray acqcons = cp.getAsJsonArray("acquisition_constraints");
        if (acqcons != null) {
            for (int i = 0; i < acqcons.size(); i++) {
                // Constraints keep their array order; an element that is not a JSON object throws
                // ClassCastException here instead of JsonSyntaxException.
                constraints.add(acquisitionConstraintFromJson((JsonObject) acqcons.get(i)));
            }
        }
    }

    private static ImageSamplerViewAcquisitionConstraint acquisitionConstraintFromJson(
            JsonObject acqcon) throws JsonSyntaxException {
        // If "type" is absent, getAsJsonPrimitive yields null and getAsString throws
        // NullPointerException.
        String actype = acqcon.getAsJsonPrimitive("type").getAsString();
        Class<?> trialClass = acqConClasses.get(actype);
        if (trialClass == null) {
            throw new JsonSyntaxException("Invalid acqcon type " + actype);
        }

        try {
            // getConstructor finds only public constructors, so each mapped class needs a public
            // constructor that takes a JsonObject.
            Constructor<?> ctor = trialClass.getConstructor(JsonObject.class);
            return (ImageSamplerViewAcquisitionConstraint) ctor.newInstance(acqcon);
        } catch (Exception e) {
            throw new JsonSyntaxException("Invalid acqcon type " + actype + ": " + e.getMessage());
        }
    }

    /**
     * Will register all constraints against the view.
     *
     * @param view The ImageSamplerView to add the constraints to.
     */
    @Override
    public void prepareViewForAcquisition(ImageSamplerView view) {
        // Constraints are passed to the view in the order the JSON listed them.
        for (ImageSamplerViewAcquisitionConstraint constraint : constraints) {
            view.addAcquisitionConstraint(constraint);
        }
    }

    /**
     * Declared again as abstract, so every concrete subclass must build the response bytes from
     * the captured sample and the features map.
     */
    @Override
    public abstract ObservableFuture<byte[]> getResponseFromSampleWithFeatures(
            final ImageSamplerView.Sample sample, Map<String, Object> features);
}
