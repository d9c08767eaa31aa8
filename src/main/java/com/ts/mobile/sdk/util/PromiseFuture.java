/*
 * Holds a single outcome, either a value set by complete or an error set by reject, that callers
 * can block on through get or receive through listeners. Both setters store the outcome under this
 * object's monitor and wake blocked get calls. They then notify listeners outside the lock, from a
 * copied list. A listener added after the outcome is known is notified at once on the thread that
 * adds it.
 */
package com.ts.mobile.sdk.util;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ObservableFuture} which is completed with {@code complete} or failed with
 * {@code reject}.
 */
public class PromiseFuture<V, E> implements ObservableFuture<V, E> {
    private V result;
    /**
     * Set only by reject; when non-null it takes precedence over result in get and in listener
     * dispatch.
     */
    private E resultThrowable;
    /**
     * Set only by complete; reject leaves it false, so isDone reports false after a rejection.
     */
    private boolean done;
    /**
     * Created lazily by the first addListener and stays null otherwise, which both dispatch paths
     * check.
     */
    private LinkedList<Listener<V, E>> listeners;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException("Cancellation is not supported");
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // Waits once for complete or reject to call notifyAll, then returns the value or
            // throws the stored error wrapped in ExecutionException.
            if (!isDone() && resultThrowable == null) {
                this.wait();
            }
            if (resultThrowable != null) {
                throw new ExecutionException((Throwable) resultThrowable);
            }
            return result;
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        synchronized (this) {
            if (!isDone() && resultThrowable == null) {
                // Returns when notified or after the timeout; if neither outcome is stored by
                // then, the call fails with TimeoutException.
                unit.timedWait(this, timeout);
            }
            if (!isDone() && resultThrowable == null) {
                throw new TimeoutException();
            }
            if (resultThrowable != null) {
                throw new ExecutionException((Throwable) resultThrowable);
            }
            return result;
        }
    }

    /**
     * Successfully completes this Future.
     * 
     * @param result
     *            the result value.
     */
    public void complete(V result) {
        LinkedList<Listener<V, E>> listenersCopy = null;
        synchronized (this) {
            this.result = result;
            done = true;
            this.notifyAll();
            if (listeners != null) {
                listenersCopy = (LinkedList<Listener<V, E>>) listeners.clone();
            }
        }
        if (listenersCopy != null) {
            // Listeners run on the thread that called complete, after the lock is released.
            for (Listener<V, E> listener : listenersCopy) {
                listener.onComplete(this.result);
            }
        }
    }

    /**
     * Finish this future with a failure.
     * 
     * @param t
     *            the exception representing the failure.
     */
    public void reject(E t) {
        if (t instanceof Void) {
            throw new UnsupportedOperationException(
                    "reject is not expected for 'Void' error type");
        }
        synchronized (this) {
            resultThrowable = t;
            this.notifyAll();
        }
        dispatchResultToAllListeners();
    }

    @Override
    public void addListener(Listener<V, E> listener) {
        boolean notifyNow;
        synchronized (this) {
            if (listeners == null) {
                listeners = new LinkedList<Listener<V, E>>();
            }
            listeners.add(listener);
            // The check is made under the same lock as the add, so an outcome stored afterwards
            // reaches this listener through the complete or reject path instead.
            notifyNow = isDone() || resultThrowable != null;
        }
        if (notifyNow) {
            dispatchResultToListener(listener);
        }
    }

    private void dispatchResultToAllListeners() {
        List<Listener<V, E>> listenersCopy;
        synchronized (this) {
            if (listeners == null) {
                return;
            }
            listenersCopy = (List<Listener<V, E>>) listeners.clone();
        }
        for (Listener<V, E> listener : listenersCopy) {
            dispatchResultToListener(listener);
        }
    }

    private void dispatchResultToListener(Listener<V, E> listener) {
        // The error is checked first, so a rejected future calls onReject even if complete was
        // also called; if neither is set, nothing is sent.
        E error = resultThrowable;
        if (error != null) {
            listener.onReject(error);
        } else if (isDone()) {
            listener.onComplete(result);
        }
    }
}
