// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * An escape route a step offers out of the current action; the code reads nothing from it.
 */
public abstract class ActionEscapeOption {
}
