// Stand-in for Google Play services vision (Barcode; not served by any registry): called members only, plain behaviour.
package com.google.android.gms.vision.barcode;

/**
 * A decoded code: its format bit and its text.
 */
public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }
}
