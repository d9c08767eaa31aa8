// Stand-in for Google Play services vision (CameraSource; not served by any registry): called members only, plain behaviour.
package com.google.android.gms.vision;

/**
 * Only the camera-facing constants are used; frames reach the code through android.hardware.Camera.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;
}
