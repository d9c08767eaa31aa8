// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.di.modules;

/**
 * Module of the Android system services. RootModule takes each service from its Context, so this
 * module provides nothing of its own.
 */
public class SystemServiceModule {
}
