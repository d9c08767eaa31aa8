/*
 * Builds the User-Agent string sent to the backend from the app version, the Android release, the
 * device maker and model, and a per-install id. The id is read from a file in private storage,
 * which is first created holding a fresh random UUID when absent. It is then cached in a static
 * field that all instances share, so only the first call in a process touches the disk.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixlerex.apps.pwm.wealth.app.Wealth;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Identifies this installation to the backend. The installation id is a random UUID written to
 * private storage on first use, so it lasts until the app data is cleared.
 */
public class InstallationHelper
{
    /**
     * File name under getFilesDir(). If the file is deleted, the cached id stays in use until the
     * process restarts, and only then is a new id written.
     */
    private static final String INSTALLATION_FILE = "INSTALLATION";

    /**
     * Process-wide cache, filled by the first successful installationId call and kept for the life
     * of the process.
     */
    private static String installationId;

    private final Context context;

    public InstallationHelper()
    {
        // Takes the application context from Wealth, so an instance can be created anywhere
        // without passing a context in.
        this.context = Wealth.context();
    }

    /**
     * For example "Wealth/2.5.2 (Android 14; Google Pixel 7; <installation id>)".
     */
    public String getUserAgent()
    {
        return String.format("Wealth/%s (Android %s; %s %s; %s)", appVersion(), Build.VERSION.RELEASE,
                Build.MANUFACTURER, Build.MODEL, installationId(context));
    }

    private String appVersion()
    {
        try
        {
            // Flag 0 asks for no extra package details, since only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Falls back to an empty version, giving e.g. "Wealth/ (Android 14; ...)" instead of
            // failing the whole header.
            return "";
        }
    }

    /**
     * Synchronized on the class, so two threads can neither both create the file nor race on
     * filling the cache.
     */
    private static synchronized String installationId(Context context)
    {
        if (installationId == null)
        {
            File file = new File(context.getFilesDir(), INSTALLATION_FILE);

            try
            {
                if (!file.exists())
                {
                    try (FileOutputStream out = new FileOutputStream(file))
                    {
                        out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                    }
                }

                // Sizes the buffer to the whole file so readFully reads all of it; a UUID string
                // is 36 bytes, so a fresh file gives a 36-byte buffer.
                byte[] bytes = new byte[(int) file.length()];

                try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
                {
                    in.readFully(bytes);
                }

                installationId = new String(bytes, StandardCharsets.UTF_8);
            }
            catch (IOException e)
            {
                // Turns the checked failure into an unchecked one that reaches getUserAgent's
                // caller; the cache stays null, so the next call tries again.
                throw new IllegalStateException("Installation id not available", e);
            }
        }

        return installationId;
    }
}
