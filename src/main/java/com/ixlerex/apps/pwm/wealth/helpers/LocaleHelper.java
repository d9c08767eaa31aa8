/*
 * Keeps the user's chosen locale in preferences as a lowercase dash string such as "en-gb" and
 * applies it to the app through Localization. Any incoming locale is mapped onto one of five
 * supported locales by matching its language alone, and unknown input falls back to the first
 * entry. Also builds the country list for the location picker, with suggested countries first
 * under a "most popular" section and the rest grouped by first letter.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.calvetro.androidutils.Localization;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.countries.CountriesApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleHelper
{
    private LocaleHelper()
    {
    }

    public static void setup(Context context)
    {
        Localization localization = new Localization(context);
        localization.locale(currentLocale());
    }

    /**
     * Yields "en-gb", "de-de", "fr-fr", "it-it" and "es-es" in that order; the first entry is the
     * fallback used by validLocale.
     */
    public static String[] availableLocales()
    {
        return new String[]{
                dashFormat(Locale.UK),
                dashFormat(Locale.GERMANY),
                dashFormat(Locale.FRANCE),
                dashFormat(Locale.ITALY),
                dashFormat(new Locale("es", "ES"))
        };
    }

    /**
     * Compares language only: "de_AT" becomes "de-at", then "de", which returns "de-de". A
     * language with no match, or a null input (whose exception is caught and logged), returns
     * "en-gb".
     */
    public static String validLocale(String locale)
    {
        String[] availableLocales = availableLocales();

        try
        {
            String appLanguage = dashFormat(locale).split("-")[0];

            for (String availableLocale : availableLocales)
            {
                String availableLanguage = availableLocale.split("-")[0];

                if (TextUtils.equals(availableLanguage, appLanguage))
                {
                    return availableLocale;
                }
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }

        return availableLocales[0];
    }

    public static String appLocale()
    {
        Localization localization = new Localization(Wealth.context());
        String locale = dashFormat(localization.locale());

        return validLocale(locale);
    }

    /**
     * A null or empty code is returned unchanged; other codes give the country name in the
     * device's default locale.
     */
    public static String countryNameByCode(String countryCode)
    {
        if (!TextUtils.isEmpty(countryCode))
        {
            Locale locale = new Locale("", countryCode);

            return locale.getDisplayCountry();
        }

        return countryCode;
    }

    public static void currentLocale(String locale)
    {
        NormalPreferences preferences = new NormalPreferences();
        preferences.saveLocale(locale);
    }

    /**
     * The stored string must have the form language-country. A value with no dash throws an index
     * exception. The country part is uppercased because values are stored in lowercase.
     */
    public static Locale currentLocale()
    {
        String[] locale = currentLocaleString().split("-");

        return new Locale(locale[0], locale[1].toUpperCase());
    }

    public static String currentLocaleString()
    {
        NormalPreferences preferences = new NormalPreferences();

        return preferences.getLocale();
    }

    private static String dashFormat(String value)
    {
        return value.replace("_", "-").toLowerCase();
    }

    /**
     * Locale.UK gives "en-gb".
     */
    private static String dashFormat(Locale locale)
    {
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry()).toLowerCase();
    }

    /**
     * Every country name must be non-empty, because its first character becomes the section header
     * for that entry.
     */
    public static List<LocationEntry> locationEntries(Context context, CountriesApi.CountryDirectory directory)
    {
        List<LocationEntry> entries = new ArrayList<>(popularCountries(context, directory.suggestedCountries));

        for (CountriesApi.Country country : directory.countries)
        {
            String name = String.valueOf(country.getName().charAt(0));

            entries.add(new LocationEntry(name, country.getCode(), country.getName()));
        }

        return entries;
    }

    private static List<LocationEntry> popularCountries(Context context, List<CountriesApi.Country> countries)
    {
        List<LocationEntry> entries = new ArrayList<>();
        String popularSection = context.getString(R.string.settings_location_mostPopular);

        for (CountriesApi.Country country : countries)
        {
            entries.add(new LocationEntry(popularSection, country.getCode(), country.getName()));
        }

        return entries;
    }

    /**
     * NFD splits each accented letter into a base letter plus combining marks, and the regex then
     * drops those marks, so "Zürich" becomes "Zurich".
     */
    public static String normalize(String input)
    {
        return Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
