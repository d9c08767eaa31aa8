/*
 * Records a voice sample through a PCM sampler and turns it into an audio input response for a
 * listener. startSampling starts recording with this object as the sampler's callback, and
 * endSampling stops it. The sampler then calls sampleReady with a Base64 sample or sampleFailed
 * with an error code, and both are forwarded to the Listener given to setListener.
 */
package com.ts.mobile.sdk.control;

import android.content.Context;

import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.voice.VoiceSampler;
import com.ts.common.internal.core.utils.voice.VoiceSamplerPCM;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.impl.AudioInputResponseImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioInputController implements VoiceSampler.Listener {

    private static final String TAG = Log.getLogTag(AudioInputController.class);
    private Listener mListener;
    private AudioInputResponse mLastResponse;
    private VoiceSampler mSampler;

    public AudioInputController(Context context) {
        mSampler = new VoiceSamplerPCM(context);
    }

    public void startSampling() {
        // The sampler is started before onStartedSampling fires, so the listener hears about it
        // only after recording was requested.
        mSampler.beginRecordSample(this);
        if (mListener != null) {
            mListener.onStartedSampling();
        }
    }

    public void endSampling() {
        mSampler.endRecordSample();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void sampleReady(final String _sampleBase64) {
        // Wraps the Base64 sample in a JSON object under the key "sample" and keeps it as the last
        // response before forwarding it.
        AudioInputResponseImpl response = new AudioInputResponseImpl(
                new JSONObject() {{
                    try {
                        put("sample", _sampleBase64);
                    } catch (JSONException e) {
                        mListener.onResponseCollectionError(new IllegalStateException("failed to build challenge response", e));
                    }
                }}
        );
        mLastResponse = response;
        if (mListener != null) {
            mListener.onResponseCollected(response);
        }
    }

    @Override
    public void sampleFailed(int _errorCode) {

        // With no listener set the failure is dropped; every code other than 1 gets the generic
        // message.
        if (mListener != null) {

            // error code 1 signals that the sampler could not be initialised
            Throwable t = _errorCode != 1
                    ? new IllegalStateException("Audio sampling failed")
                    : new IllegalStateException("Audio sampler failed to initialize");
            mListener.onResponseCollectionError(t);
        }
    }


    public interface Listener {
        void onStartedSampling();
        void onResponseCollectionError(Throwable t);
        void onResponseCollected(AudioInputResponse that);
    }
}
