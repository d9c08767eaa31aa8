/*
 * Runs collectors in parallel on sWorkerExecutor from a background task and waits for them on a
 * CountDownLatch bounded by a timeout. It then reports the Information to its callback. Each
 * CollectorRunner calls update and counts the latch down once its collector is done. That happens
 * right away when update returns true or throws, or later through updateDone when update returns
 * false. All runners receive the same Information object and the same parameter map.
 */
package com.ts.common.internal.core.collection.impl;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.AsyncTask;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Executor task that executes the provided collectors with the provided params.
 */
public class CollectorExecutor extends AsyncTask<Collector, Boolean> {
    /**
     * Seconds the background task waits for the latch. After that, the result is delivered with
     * whatever has been written so far.
     */
    private static final int LATCH_TIMEOUT = 5;
    private static final String TAG = Log.getLogTag(CollectorExecutor.class);

    private Information mInfo;
    private CollectorExecutorCallback mCallback;
    private Map<String, Object> mAdditionalParams;

    /**
     * Customize information along the way
     *
     * @param info information object to be hooked into collectors
     * @param additionalParams the mAdditionalParams to be hooked into the collectors along with the info
     */
    public CollectorExecutor(CollectorExecutorCallback callback, Information info, Map<String, Object> additionalParams) {
        mInfo = info;
        mAdditionalParams = additionalParams;
        mCallback = callback;
    }

    @Override
    protected Boolean doInBackground(Collector... collectors) {
        Log.d(TAG, "Starting task with " + collectors.length + " collectors");

        // One count per collector. Each runner should count down once, so the latch reaches zero
        // when every collector has finished.
        final CountDownLatch latch = new CountDownLatch(collectors.length);
        boolean status = false;

        for (final Collector collector : collectors) {
            Log.d(TAG, "Executing collector " + collector.toString());
            sWorkerExecutor.execute(new CollectorRunner(latch, collector, mInfo, mAdditionalParams));
        }

        try {
            // The boolean from await is ignored, so a timeout still sets status to true and logs
            // completion. Only an interrupt leaves status false.
            latch.await(LATCH_TIMEOUT, TimeUnit.SECONDS);
            Log.d(TAG, "All collectors completed");
            status = true;
        } catch (InterruptedException ie) {
            Log.e(TAG, "Thread was interrupted!");
        }

        return status;
    }

    @Override
    protected void onPostExecute(final Boolean status) {
        // status is not checked, so the callback receives mInfo after a timeout or interrupt as
        // well.
        mCallback.collectionComplete(mInfo);
    }

    public interface CollectorExecutorCallback
    {
        void collectionComplete(final Information information);
    }

    private static class CollectorRunner implements Runnable {
        private Collector mCollector;
        private CountDownLatch
                mLatch;
        private Information mInfo;
        private Map<String, Object> mAdditionalParams;
        private static final String TAG = Log.getLogTag(CollectorRunner.class);

        public CollectorRunner(final CountDownLatch latch, final Collector collector, final Information info, final Map<String, Object> additionalParams) {
            mLatch = latch;
            mCollector = collector;
            mInfo = info;
            mAdditionalParams = additionalParams;
        }

        @Override
        public void run() {
            try {
                // The anonymous callback lets a collector that returned false signal completion
                // later, from whatever thread it finishes on.
                final boolean success = mCollector.update(mInfo, new Collector.CollectorCallback() {
                    @Override
                    public void updateDone(Collector collector) {
                        finished();
                    }
                }, mAdditionalParams);

                // an asynchronous collector reports completion through updateDone
                if (!success) return;
            } catch (Throwable t) {
                // A collector failure is logged and then falls through to finished() below, so the
                // latch still counts down. If logging itself throws, the latch is counted down
                // before rethrowing so the waiting task is not held until the timeout.
                try {
                    Log.e(TAG, "Failed to execute collector " + mCollector.getID(), t);
                } catch (Throwable logFailure) {
                    finished();
                    throw logFailure;
                }
            }
            finished();
        }

        private void finished() {
            // Decrements the shared latch. The count logged next shows how many collectors are
            // still outstanding: with 3 collectors, the first to finish logs 2 remain.
            mLatch.countDown();
            Log.d(TAG, "Collector " + mCollector + " complete, " + mLatch.getCount() + " remain.");
        }
    }
}
