/*
 * Checks the country picker reached from the login screen: the list built from the server's
 * countries, narrowing it by typed text, the chosen country shown on the login screen, and its
 * code stored with the user's settings in the server data after logging in. The choice travels
 * from picker to login through returnResult, so the login screen's text is checked only after that
 * hand-over.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;

import org.junit.Test;

import java.util.List;

/**
 * The country picker (LocationListActivity) on the server's countries, opened from the
 * login screen's "Where are you logging in from?".
 */
public class LocationTest extends AppTestCase
{
    @Test
    public void countryIsPickedFromTheServerList() throws Exception
    {
        Activity main = signIn();
        // Logging out first makes the side menu offer "Log in", which opens the login screen with
        // its location field.
        menu(main, "Log out");
        menu(main, "Log in");
        Activity login = next();
        login.findViewById(R.id.text_location).performClick();
        settle();
        Activity picker = next();
        // The server's suggested countries come first, then all of them from A.
        List<String> countries = texts(picker);
        assertTrue(countries.toString(), countries.containsAll(List.of("Most popular", "Switzerland", "Germany", "Austria")));
        // Germany before Austria shows that the suggested block keeps the server's order rather
        // than sorting it.
        assertTrue(countries.toString(), countries.indexOf("Germany") < countries.indexOf("Austria"));
        // "fra" narrows the list so that "France" is a row tap can find.
        type(picker, R.id.search_input, "fra");
        settle();
        tap(picker, "France");
        returnResult(login, picker);
        assertTrue(texts(login).toString(), texts(login).contains("France"));
        // The country is saved with the login.
        type(login, R.id.input_username, USER);
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        // The screen shows the name "France", but the server keeps the two-letter code "FR" under
        // user.settings.location.
        assertEquals("FR", serverData().getAsJsonObject("user").getAsJsonObject("settings").get("location").getAsString());
    }
}
