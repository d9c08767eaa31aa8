/*
 * Reports whether fingerprint authentication can be offered. The fingerprint service must exist,
 * hardware must be detected and the lock screen must be secure. Because isAvailable always asks
 * for it, at least one fingerprint must also be enrolled.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class Fingerprint {

    public static boolean isAvailable(Context context) {
        return isHardwareAvailable(context, true);
    }

    private static boolean isHardwareAvailable(Context context, Boolean isFingerprintRequired) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        // Passing false for the flag would drop only the enrollment check.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && keyguardManager != null && keyguardManager.isKeyguardSecure()
                && (fingerprintManager.hasEnrolledFingerprints() || !isFingerprintRequired);
    }
}
