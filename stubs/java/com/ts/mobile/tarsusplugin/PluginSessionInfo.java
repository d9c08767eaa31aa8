// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

/**
 * The session a plugin is told about; passed to JS as it is.
 */
public interface PluginSessionInfo {
}
