/*
 * Reads and switches the locale of a context's resources. The setter changes both the process-wide
 * default Locale, which Locale.getDefault callers such as formatters see, and the resource
 * configuration, so the getter returns the new locale afterwards.
 */
package com.calvetro.androidutils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Localization
{
    private final Context context;

    public Localization(Context context)
    {
        this.context = context;
    }

    /**
     * The locale the context's resources use now, which is the device's locale until
     * locale(Locale) replaces it
     *
     * @return the current locale
     */
    public Locale locale()
    {
        // The first entry of the locale list is the one resources are resolved with first.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Makes the context's resources, and the default locale of the process, use a locale
     *
     * @param locale the locale to apply
     */
    @SuppressWarnings("deprecation")
    public void locale(Locale locale)
    {
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy is edited so the configuration the resources hold is not changed in place before
        // updateConfiguration applies it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        // Strings read from these resources afterwards come from the new locale's values.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
