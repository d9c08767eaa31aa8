// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin;

/**
 * A plugin's name and version, and the plugin API level it needs.
 */
public abstract class PluginInfo {
    private String mPluginName;
    private Integer mVersionMajor;
    private Integer mVersionMinor;
    private Integer mVersionPatch;
    private Integer mRequiredPluginApiLevel;

    public String getPluginName() {
        return mPluginName;
    }

    public void setPluginName(String pluginName) {
        mPluginName = pluginName;
    }

    public Integer getVersionMajor() {
        return mVersionMajor;
    }

    public void setVersionMajor(Integer versionMajor) {
        mVersionMajor = versionMajor;
    }

    public Integer getVersionMinor() {
        return mVersionMinor;
    }

    public void setVersionMinor(Integer versionMinor) {
        mVersionMinor = versionMinor;
    }

    public Integer getVersionPatch() {
        return mVersionPatch;
    }

    public void setVersionPatch(Integer versionPatch) {
        mVersionPatch = versionPatch;
    }

    public Integer getRequiredPluginApiLevel() {
        return mRequiredPluginApiLevel;
    }

    public void setRequiredPluginApiLevel(Integer requiredPluginApiLevel) {
        mRequiredPluginApiLevel = requiredPluginApiLevel;
    }
}
