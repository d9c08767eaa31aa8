/*
 * Wipes the app's local state for a reset. It first asks the server to drop the push token and,
 * whether that succeeds or fails, logs out, clears preferences, security and menu state, restores
 * the default locale and deletes the app data directory's contents before invoking the completion
 * callback.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.io.File;
import java.util.Locale;

public class AppCleanerHelper
{
    public interface OnCleanFinished
    {
        void onCleanFinished();
    }

    private final Context context;

    public AppCleanerHelper(Context context)
    {
        this.context = context;
    }

    public void clean(final OnCleanFinished onCleanFinished)
    {
        // Both callback branches continue with the local wipe, so a network failure never blocks
        // the reset.
        SettingsApi.getInstance().deletePushToken(new ApiRequest.ClientCallbackEmpty<RequestError>()
        {
            @Override
            public void success()
            {
                clearApplicationData(onCleanFinished);
            }

            @Override
            public void error(RequestError error)
            {
                clearApplicationData(onCleanFinished);
            }
        });
    }

    /**
     * Runs synchronously and calls onCleanFinished last, so the callback must not be null. A
     * locale failure is only logged and deletion still proceeds.
     */
    public void clearApplicationData(OnCleanFinished onCleanFinished)
    {
        Wealth.sessionManager().logout(false, false);
        new NormalPreferences().clear();
        Wealth.security().reset();
        MenusState.getInstance().reset();

        try
        {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = Locale.getDefault();
            resources.updateConfiguration(config, dm);
        }
        catch (Exception exp)
        {
            Logger.error(exp);
        }

        clearCacheFolder();

        onCleanFinished.onCleanFinished();
    }

    public void clearCacheFolder()
    {
        try
        {
            // The parent of the cache directory is the app's data directory. Every entry except
            // "lib" is deleted recursively. If listFiles returns null, the resulting exception is
            // caught and logged.
            File dataFolder = new File(context.getCacheDir().getParent());

            if (dataFolder.exists())
            {
                for (File fileForDelete : dataFolder.listFiles())
                {
                    if (!TextUtils.equals(fileForDelete.getName(), "lib"))
                    {
                        deleteFolder(fileForDelete);
                    }
                }
            }
        }
        catch (Exception exp)
        {
            Logger.error(exp);
        }
    }

    /**
     * Deletes only the "assets" subfolder of the cache, the folder that saveFileInCache in
     * AssetHelper writes to.
     */
    public void clearAssetCacheFolder()
    {
        try
        {
            File cachedAssetFolder = new File(context.getCacheDir(), "assets");

            if (cachedAssetFolder.exists())
            {
                deleteFolder(cachedAssetFolder);
            }
        }
        catch (Exception exp)
        {
            Logger.error(exp);
        }
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete fails on a
     * non-empty directory. Failed deletions are silently ignored.
     */
    private void deleteFolder(File fileOrDirectory)
    {
        if ((fileOrDirectory != null) && fileOrDirectory.isDirectory())
        {
            for (File child : fileOrDirectory.listFiles())
            {
                deleteFolder(child);
            }
        }

        if (fileOrDirectory != null)
        {
            //noinspection ResultOfMethodCallIgnored
            fileOrDirectory.delete();
        }
    }
}
