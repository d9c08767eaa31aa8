/*
 * Holds either an activity or a fragment, never both, and the constructor used decides which one
 * requests and whose context is checked. request first checks every permission; if all are held it
 * builds an all-granted result and routes it through PermissionsResult at once, otherwise it
 * starts the system request and leaves the answer to the host.
 */
package com.calvetro.androidutils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * Checks and requests runtime permissions for an activity or a fragment. The answer reaches the
 * target's @OnPermissionGranted / @OnPermissionDenied methods through PermissionsResult, which the
 * host must call from its onRequestPermissionsResult.
 */
public class Permissions
{
    private final Activity activity;
    private final Fragment fragment;
    /**
     * Receives the annotated callbacks; it may be another object than the activity or fragment.
     */
    private final Object target;

    /**
     * @param activity the activity that asks, and that receives onRequestPermissionsResult
     * @param target   the object that declares the annotated methods, usually the activity
     */
    public Permissions(Activity activity, Object target)
    {
        this.activity = activity;
        this.fragment = null;
        this.target = target;
    }

    /**
     * @param fragment the fragment that asks, and that receives onRequestPermissionsResult
     * @param target   the object that declares the annotated methods, usually the fragment
     */
    public Permissions(Fragment fragment, Object target)
    {
        this.activity = null;
        this.fragment = fragment;
        this.target = target;
    }

    private boolean granted(String... permissions)
    {
        // A fragment not attached to a context makes requireContext throw IllegalStateException.
        Context context = (activity != null) ? activity : fragment.requireContext();

        for (String permission : permissions)
        {
            // One missing permission is enough to ask for the whole list.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Calls the granted methods at once when every permission is granted already; otherwise asks
     * the user, and the answer arrives in the host's onRequestPermissionsResult with the same
     * request code
     *
     * @param requestCode the code that the annotations of the target's methods name
     * @param permissions the permissions to request
     */
    public void request(int requestCode, String... permissions)
    {
        // With no permissions nothing is missing, so empty arrays reach PermissionsResult, which
        // treats them as an interrupted request and calls the denied methods.
        if (granted(permissions))
        {
            // Example: request(7, CAMERA) with the camera permission held builds
            // {PERMISSION_GRANTED} and runs the target's granted methods for CAMERA and 7 before
            // request returns.
            int[] grantResults = new int[permissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);

            new PermissionsResult(target).process(requestCode, permissions, grantResults);
        }
        else if (activity != null)
        {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        else
        {
            // The answer goes to the fragment's own onRequestPermissionsResult.
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
