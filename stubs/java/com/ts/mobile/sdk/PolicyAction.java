// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * The policy action a UI callback belongs to; opaque to the app.
 */
public abstract class PolicyAction {
}
