// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusmarshal;

/**
 * Told how a JS promise settles. The value is the raw JS value; an object handle belongs to the
 * listener, which closes it.
 */
public abstract class JsPromiseListener {

    public abstract void accept(Object value);

    public abstract void reject(Object error);
}
