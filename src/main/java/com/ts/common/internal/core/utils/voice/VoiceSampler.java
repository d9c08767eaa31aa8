package com.ts.common.internal.core.utils.voice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Simple interface for recording short samples of the user's voice.
 */
public interface VoiceSampler {
    /** Error: The sampler instance has not been initialised */
    int ERROR_NOT_INITIALIZED = 1;

    /** Error: A general error has occured. */
    int ERROR_GENERAL = 2;

    /**
     * Marks int values that must be one of the ERROR_ constants above. SOURCE retention means it
     * exists only for tooling and is never checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Error {}

    /**
     * Starts sampling the voice; the listener is notified once when the sample is completed or fails.
     */
    void beginRecordSample(Listener listener);

    /**
     * Stops sampling the voice and notifies the response listener.
     */
    void endRecordSample();

    /**
     * Cancel sampling and clean up without notifying the response listener.
     */
    void cancel();

    /**
     * Returns the Base64 encoded audio array for the last sample. This could be null.
     */
    String getLastSample();

    /**
     * Listener for responses from the voice sampler.
     */
    interface Listener {
        /**
         * Called when an audio sample has been recorded successfully.
         *
         * @param base64AudioData Returns the Base64 encoded audio recording.
         */
        void sampleReady(String base64AudioData);

        /**
         * Called if the sampling of the audio data fails.
         *
         * @param error The error state, see class definitions.
         */
        void sampleFailed(@VoiceSampler.Error int error);
    }
}
