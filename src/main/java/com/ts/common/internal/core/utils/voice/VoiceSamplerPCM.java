/*
 * Records 16-bit mono PCM audio from the microphone at 8000 Hz on a background thread, collects it
 * in memory and delivers it as one Base64 string. beginRecordSample builds and starts an
 * AudioRecord and a reader thread. That thread keeps appending reads while mIsRecording is true
 * and mIsCanceled is false, then encodes the bytes and posts the result to the main looper.
 * endRecordSample clears mIsRecording and releases the recorder, which ends the loop; cancel also
 * sets mIsCanceled so the posted callback does nothing. The volatile flags and recorder field are
 * the state shared between the calling thread and the reader thread.
 */
package com.ts.common.internal.core.utils.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.ts.common.internal.core.encryption.pre18.Base64;
import com.ts.common.internal.core.logger.Log;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

/**
 * Simple wrapper for handling recording of short samples of audio to encode as Base64
 * strings. Stored as PCM-mono.
 */
public class VoiceSamplerPCM implements VoiceSampler {
    private static final String TAG = Log.getLogTag(VoiceSamplerPCM.class);

    /**
     * At 8000 samples per second, 16-bit mono gives 16000 bytes per second of recording, and that
     * is how fast the in-memory stream grows.
     */
    private static final int RECORDER_SAMPLERATE = 8000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Volatile because the reader thread reads it on every pass, while endRecordSample and cancel
     * set it to null from another thread.
     */
    private volatile AudioRecord mAudioRecorder = null;
    private int mBufferSize = 0;
    private Thread mRecordingThread = null;
    private volatile boolean mIsRecording;
    private volatile boolean mIsCanceled;
    /**
     * Set by the reader thread just before the sampleReady post; null until then and reset by each
     * beginRecordSample.
     */
    private String mBase64AudioData;
    private VoiceSampler.Listener mListener;
    /**
     * Bound to the main looper, so sampleReady runs on the main thread; sampleFailed is instead
     * called directly on whichever thread called begin or end.
     */
    private Handler mHandler;

    @Inject
    public VoiceSamplerPCM(Context context) {
        mIsRecording = false;
        mIsCanceled = false;
        mHandler = new Handler(context.getMainLooper());
        // The buffer is three times the platform minimum; each read asks for this many bytes, and
        // the stream starts at five times it.
        mBufferSize =
                AudioRecord.getMinBufferSize(
                                RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING)
                        * 3;
    }

    /** {@inheritDoc} */
    @Override
    public void beginRecordSample(Listener listener) {
        // Per-sample state is reset first, so data, flags or a cancel left from an earlier sample
        // cannot leak into this one.
        mListener = listener;
        mBase64AudioData = null;
        mAudioRecorder = null;
        mIsRecording = false;
        mRecordingThread = null;
        mIsCanceled = false;

        try {
            mAudioRecorder =
                    new AudioRecord(
                            MediaRecorder.AudioSource.MIC,
                            RECORDER_SAMPLERATE,
                            RECORDER_CHANNELS,
                            RECORDER_AUDIO_ENCODING,
                            mBufferSize);

            int state = mAudioRecorder.getState();

            int stateChecker = AudioRecord.STATE_INITIALIZED;

            // The constructor can return a recorder that never initialised, for example when the
            // microphone can't be opened; then no thread starts and only sampleFailed is reported.
            if (stateChecker == state) {
                mAudioRecorder.startRecording();
                // Set before the thread starts, so the loop's first check sees true instead of
                // exiting at once with an empty sample.
                mIsRecording = true;
                mRecordingThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        writeAudioDataToFile();
                                    }
                                },
                                "VoiceSamplerPCMrecording thread");

                mRecordingThread.start();
            } else {
                mListener.sampleFailed(VoiceSampler.ERROR_NOT_INITIALIZED);
            }
        } catch (Throwable t) {
            Log.e(TAG, "failed to begin audio recording", t);

            mListener.sampleFailed(VoiceSampler.ERROR_GENERAL);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void endRecordSample() {
        // Clearing mIsRecording first makes the reader loop exit after its current read; after the
        // recorder is nulled the loop also breaks, and the thread then encodes and posts
        // sampleReady.
        try {
            if (null != mAudioRecorder) {
                mIsRecording = false;

                int state = mAudioRecorder.getState();
                int stateChecker = AudioRecord.STATE_INITIALIZED;

                if (stateChecker == state) {
                    mAudioRecorder.stop();
                    mAudioRecorder.release();
                    mAudioRecorder = null;
                    mRecordingThread = null;
                } else {
                    mListener.sampleFailed(VoiceSampler.ERROR_NOT_INITIALIZED);
                }
            } else {
                // Reached when end is called without a begin, or after an earlier end or cancel
                // has already nulled the recorder.
                mListener.sampleFailed(VoiceSampler.ERROR_NOT_INITIALIZED);
            }
        } catch (Exception e) {
            Log.e(TAG, "failed to end audio recording", e);

            mListener.sampleFailed(VoiceSampler.ERROR_GENERAL);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void cancel() {
        // Set before teardown so both the reader loop and the already-posted main-thread callback
        // see it and skip sampleReady.
        mIsCanceled = true;

        if (null != mAudioRecorder) {
            mIsRecording = false;

            int state = mAudioRecorder.getState();
            int stateChecker = AudioRecord.STATE_INITIALIZED;

            if (stateChecker == state) {
                mAudioRecorder.stop();
            }

            // Release runs even when the recorder never initialised, so its resources are freed in
            // that case too.
            mAudioRecorder.release();
            mAudioRecorder = null;
            mRecordingThread = null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String getLastSample() {
        return mBase64AudioData;
    }

    /**
     * Runs on the reader thread, appends each read to an in-memory stream, and exits when
     * recording stops, is canceled or the recorder is gone.
     */
    private void writeAudioDataToFile() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(mBufferSize * 5);

        while (mIsRecording && !mIsCanceled) {
            byte[] audioData = new byte[mBufferSize];

            // A local copy of the volatile field, so a concurrent null from end or cancel can't
            // land between the null check and the read.
            AudioRecord recorder = mAudioRecorder;
            if (null == recorder) {
                break;
            }

            int bytesRead = recorder.read(audioData, 0, audioData.length);

            // Read can return zero or a negative error code; only positive counts are appended, so
            // failed reads are skipped without ending the loop.
            if (bytesRead > 0) {
                bytes.write(audioData, 0, bytesRead);
            }
        }

        // 2 = no line wrapping in the encoded output
        mBase64AudioData = Base64.encodeToString(bytes.toByteArray(), 2);

        // The result is posted instead of delivered here, so the listener runs on the main thread;
        // mIsCanceled is checked again there because cancel may arrive after the loop has exited.
        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsCanceled) {
                            mListener.sampleReady(mBase64AudioData);
                        }
                    }
                });
    }
}
