/*
 * Runtime retention lets PermissionsResult read it by reflection; permission and requestCode
 * together decide which answers run the method.
 */
package com.calvetro.androidutils.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method without parameters that PermissionsResult calls when the permission is
 * granted for the request code, or that Permissions calls at once when it was granted before.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnPermissionGranted
{
    String permission();

    int requestCode();
}
