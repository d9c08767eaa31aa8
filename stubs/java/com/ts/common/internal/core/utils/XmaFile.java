// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.utils;

import java.io.InputStream;

/**
 * A packed script asset ("name.js.xma"). In this stand-in the asset holds the script as plain
 * bytes, so the data stream is the asset stream itself and there is no signature to check.
 */
public class XmaFile {

    private final String mName;
    private final InputStream mStream;

    public XmaFile(String name, InputStream stream) {
        mName = name;
        mStream = stream;
    }

    public InputStream dataStream() {
        return mStream;
    }

    /**
     * Checks the signatures of the packed assets. Plain assets carry none, so nothing can fail.
     */
    public static void verify() {
    }
}
