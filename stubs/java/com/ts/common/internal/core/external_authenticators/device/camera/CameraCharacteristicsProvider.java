// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.external_authenticators.device.camera;

import android.content.Context;

public interface CameraCharacteristicsProvider {

    boolean isFrontCameraSupported(Context context) throws Exception;
}
