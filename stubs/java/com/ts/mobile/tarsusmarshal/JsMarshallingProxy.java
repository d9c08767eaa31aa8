// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.V8Object;

/**
 * A Java object that stands for a JS object and forwards its calls to it.
 */
public interface JsMarshallingProxy {

    V8Object getUnderlyingJsObject();
}
