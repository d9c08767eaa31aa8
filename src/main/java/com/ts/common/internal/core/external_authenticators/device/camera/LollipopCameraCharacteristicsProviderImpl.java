/*
 * Reports whether any camera on the device faces the front, using the camera2 CameraManager. It
 * walks the camera id list and stops at the first front-facing lens. A camera whose
 * characteristics can't be read is logged and skipped, so one bad camera doesn't end the search.
 */
package com.ts.common.internal.core.external_authenticators.device.camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.ts.common.internal.core.logger.Log;

public class LollipopCameraCharacteristicsProviderImpl implements CameraCharacteristicsProvider {

    private static final String TAG = Log.getLogTag(LollipopCameraCharacteristicsProviderImpl.class);

    @Override
    public boolean isFrontCameraSupported(Context context) throws Exception {
        CameraManager manager = context.getSystemService(CameraManager.class);
        boolean result = false;
        // A failure to list cameras, or a missing CameraManager, is not caught here and reaches
        // the caller through the declared throws clause.
        String[] cameraIds = manager.getCameraIdList();
        for (int i = 0; i < cameraIds.length; i++) {
            try {
                // LENS_FACING is unboxed for the comparison, so a camera that reports no facing
                // value throws here, is caught below and is treated as not front-facing.
                if (manager.getCameraCharacteristics(cameraIds[i]).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    result = true;
                    break;
                }
            } catch (Exception e) {
                Log.e(TAG, "Could not get camera characteristics");
            }
        }
        return result;
    }

}
