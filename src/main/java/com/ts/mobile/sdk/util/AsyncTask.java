package com.ts.mobile.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An asynchronous task, similar to {@link android.os.AsyncTask}.
 * 
 * @param <Params>
 *            the input parameters for {@link #doInBackground(Object...)}
 * @param <Result>
 *            the output of {@link #doInBackground(Object...)}
 */
public abstract class AsyncTask<Params, Result> {

    /**
     * The thread pool that handles the asynchronous execution of tasks.
     */
    public static final ExecutorService sWorkerExecutor = Executors.newCachedThreadPool();

    /**
     * Handler to dispatch {@link #onPostExecute(Object)} back to the main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * State only moves forward from Idle to Busy to Done, so a task runs at most once.
     */
    enum State {
        Idle,
        Busy,
        Done
    }

    private State state = State.Idle;

    /**
     * Executes the task.
     * 
     * @param params
     *            parameters for {@link #doInBackground(Object...)}
     * 
     * @throws IllegalStateException
     *             if this task was not idle
     */
    public final synchronized void execute(final Params... params) {
        // Tasks are single use: a second execute throws, even after the first run has finished.
        if (state != State.Idle) {
            throw new IllegalStateException("Task is busy or done");
        }

        state = State.Busy;
        // Runs on the calling thread while this task's lock is held, before any background work is
        // submitted.
        onPreExecute();
        // The pool is shared by all tasks and creates threads as needed, so tasks do not queue
        // behind each other.
        sWorkerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, nothing is posted and onPostExecute is not called.
                final Result result = doInBackground(params);
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                        // Done is set only after onPostExecute has returned.
                        state = State.Done;
                    }
                });
            }
        });
    }

    protected abstract Result doInBackground(Params... params);

    /**
     * Called in the caller's thread before {@link #doInBackground(Object...)}.
     */
    protected void onPreExecute() {}

    /**
     * Called on the main thread after {@link #doInBackground(Object...)} completes.
     * 
     * @param result
     *            the result of {@link #doInBackground(Object...)}
     */
    protected void onPostExecute(Result result) {}
}
