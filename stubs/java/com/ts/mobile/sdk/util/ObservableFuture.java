// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util;

import java.util.concurrent.Future;

/**
 * A Future whose outcome, a value V or an error E, is also told to listeners.
 */
public interface ObservableFuture<V, E> extends Future<V> {

    interface Listener<V, E> {
        void onComplete(V result);

        void onReject(E error);
    }

    void addListener(Listener<V, E> listener);
}
