// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * Receives the SDK's log lines.
 */
public interface TransmitSDKLogger {

    void log(LogLevel level, String tag, String message);
}
