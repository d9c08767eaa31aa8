// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.utils;

import java.util.concurrent.Future;

/**
 * A Future whose outcome can also be observed through listeners.
 */
public interface ObservableFuture<T> extends Future<T> {

    interface Listener<T> {
        void onComplete(T result);

        void onReject(Throwable error);
    }

    /**
     * A listener added after the outcome is known is told at once, on the calling thread.
     */
    void addListener(Listener<T> listener);
}
