// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An ObservableFuture settled once, by complete or reject. Listeners run on the thread that
 * settles it.
 */
public class PromiseFuture<T> implements ObservableFuture<T> {

    private final CountDownLatch mDone = new CountDownLatch(1);
    private final List<Listener<T>> mListeners = new ArrayList<>();
    private T mResult;
    private Throwable mError;

    /**
     * Declared to throw InterruptedException because a listener may block; callers handle it.
     */
    public void complete(T result) throws InterruptedException {
        settle(result, null);
    }

    public void reject(Throwable error) {
        settle(null, error);
    }

    private void settle(T result, Throwable error) {
        List<Listener<T>> listeners;
        synchronized (this) {
            // Only the first outcome counts.
            if (mDone.getCount() == 0) {
                return;
            }
            mResult = result;
            mError = error;
            mDone.countDown();
            listeners = new ArrayList<>(mListeners);
            mListeners.clear();
        }
        for (Listener<T> listener : listeners) {
            notify(listener);
        }
    }

    @Override
    public void addListener(Listener<T> listener) {
        synchronized (this) {
            if (mDone.getCount() != 0) {
                mListeners.add(listener);
                return;
            }
        }
        notify(listener);
    }

    private void notify(Listener<T> listener) {
        if (mError != null) {
            listener.onReject(mError);
        } else {
            listener.onComplete(mResult);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return mDone.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        mDone.await();
        return outcome();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!mDone.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    private T outcome() throws ExecutionException {
        if (mError != null) {
            throw new ExecutionException(mError);
        }
        return mResult;
    }
}
