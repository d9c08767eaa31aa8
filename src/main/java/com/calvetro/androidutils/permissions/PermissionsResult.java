/*
 * process turns each permission's grant result into a flag and hands it to invoke, which scans the
 * target's public methods for a matching annotation and calls each match through call; call
 * rethrows the method's own failures. Nothing is cached, so every answer searches the methods
 * again.
 */
package com.calvetro.androidutils.permissions;

import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Routes the answer to a permission request to the target's annotated methods: per permission,
 * the @OnPermissionGranted or @OnPermissionDenied methods whose permission and request code match.
 */
public class PermissionsResult
{
    private final Object target;

    /**
     * @param target the object that declares the annotated methods
     */
    public PermissionsResult(Object target)
    {
        this.target = target;
    }

    /**
     * Takes the arguments of onRequestPermissionsResult as they are
     *
     * @param requestCode  the code given to Permissions.request
     * @param permissions  the requested permissions
     * @param grantResults the answer for each permission
     */
    public void process(int requestCode, String[] permissions, int[] grantResults)
    {
        // An interrupted request comes back with empty arrays; every permission of it counts as
        // denied then.
        if (permissions.length == 0)
        {
            // The null permission matches every denied method with this request code, whatever
            // permission it names; the loop below then runs zero times.
            invoke(requestCode, null, false);
        }

        for (int i = 0; i < permissions.length; i++)
        {
            // A missing result for an index counts as denied, so a shorter grantResults is never
            // read past its end.
            boolean granted = (i < grantResults.length) && (grantResults[i] == PackageManager.PERMISSION_GRANTED);

            // Each permission is handled alone: with CAMERA granted and LOCATION refused for code
            // 3, the granted methods for CAMERA and the denied methods for LOCATION both run.
            invoke(requestCode, permissions[i], granted);
        }
    }

    /**
     * @param permission the permission to match, or null for any permission of the request code
     */
    private void invoke(int requestCode, String permission, boolean granted)
    {
        // getMethods returns public methods, inherited ones included, in no set order, so several
        // matches run in an unspecified order.
        for (Method method : target.getClass().getMethods())
        {
            boolean matches;

            if (granted)
            {
                OnPermissionGranted annotation = method.getAnnotation(OnPermissionGranted.class);
                // A method carrying both annotations is checked only against the one that fits the
                // answer.
                matches = (annotation != null) && (annotation.requestCode() == requestCode) && ((permission == null) || annotation.permission().equals(permission));
            }
            else
            {
                OnPermissionDenied annotation = method.getAnnotation(OnPermissionDenied.class);
                matches = (annotation != null) && (annotation.requestCode() == requestCode) && ((permission == null) || annotation.permission().equals(permission));
            }

            if (matches)
            {
                // A method that throws ends the scan, so later matches are not called.
                call(method);
            }
        }
    }

    private void call(Method method)
    {
        try
        {
            // No arguments are passed; an annotated method with parameters makes invoke throw
            // IllegalArgumentException, which is not caught here.
            method.invoke(target);
        }
        catch (InvocationTargetException exception)
        {
            // The method's own failure surfaces as if it had been called directly.
            Throwable cause = exception.getCause();

            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException) cause;
            }

            if (cause instanceof Error)
            {
                throw (Error) cause;
            }

            // Checked exceptions, which a direct call would have to declare, are wrapped instead.
            throw new IllegalStateException(cause);
        }
        catch (IllegalAccessException exception)
        {
            throw new IllegalStateException(method + " must be public", exception);
        }
    }
}
