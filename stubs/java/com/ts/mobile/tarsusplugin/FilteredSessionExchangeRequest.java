// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

/**
 * A session message offered to a filtering extension point; passed to JS as it is.
 */
public interface FilteredSessionExchangeRequest {
}
