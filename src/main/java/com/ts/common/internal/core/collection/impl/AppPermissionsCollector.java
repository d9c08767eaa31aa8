/*
 * Looks up this app's own PackageInfo with GET_PERMISSIONS. For each permission the app requests,
 * it records the name and whether the matching flag has REQUESTED_PERMISSION_GRANTED set. The
 * results go as a list under "app_permissions" in the shared Information.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Collect the permissions requested by this application and whether they are granted.
 */
public class AppPermissionsCollector extends CollectorBase {
    private static final String TAG = Log.getLogTag(AppPermissionsCollector.class);
    private PackageManager mPackageManager;
    private String mPackageName;

    /**
     * App permission collector is built on PackageManager object
     * @param context
     * @param packageManager
     */
    @Inject
    public AppPermissionsCollector(Context context, PackageManager packageManager) {
        mPackageManager = packageManager;
        // The package name is read once here and used by every later update.
        mPackageName = context.getPackageName();
    }

    @Override
    public String getID() {
        return "app_permissions";
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean update(final Information info, final CollectorCallback callback, Map<String, Object> collectionParams) {

        mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<Collectable> permissionInfo = new LinkedList<>();


        PackageInfo pkgInfo = null;
        try {
            pkgInfo = mPackageManager.getPackageInfo(mPackageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = pkgInfo.requestedPermissions;
            // requestedPermissions and requestedPermissionsFlags are parallel by index. If either
            // is null, nothing is written for this key.
            if (requestedPermissions != null && pkgInfo.requestedPermissionsFlags != null){
                for ( int i=0; i< requestedPermissions.length; i++) {
                    // Masks only the granted bit of the permission's flags, so other flag bits do
                    // not change the result.
                    boolean granted = (pkgInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                    Log.d(TAG, "Adding permission with name: " + requestedPermissions[i] + ", granted: " + granted);
                    PermissionData permissionData = new PermissionData(requestedPermissions[i], granted);
                    permissionInfo.add(permissionData);
                }

                info.putList(getID(), permissionInfo);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception caught: " + e.getMessage(), e);
        }

        Log.d(TAG, "AppPermissions collection completed");
        return true;
    }

    @Override
    public String toString() {
        return "AppPermissionsCollector";
    }

    /**
     * Unlike the account and Bluetooth entries, these values are stored unhashed: the permission
     * string as is and granted as a Boolean.
     */
    private static class PermissionData extends Collectable {
        public PermissionData(final String name, final Boolean granted) {
            put("name", name);
            put("granted", granted);
        }
    }
}
