// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.collection.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public class RootDetectionUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};
    private static final String[] ROOT_PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu"};

    /**
     * A device counts as rooted when an su binary or a root manager app is found, or, when
     * checkBuildTags is set, when the build is signed with test keys.
     */
    public static boolean isRooted(boolean checkBuildTags, PackageManager packageManager) {
        if (checkBuildTags && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String packageName : ROOT_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
