/*
 * Checks where the launcher leads, depending on what is stored. With nothing stored it opens the
 * intro. With a signed-in user it opens the main screen, whose publications and menu come from the
 * test server. When the in-memory session and features are dropped, that screen asks for a login
 * before it fills. Each test follows the app with launch, then next, which returns the activity
 * that was started.
 */
package com.ixlerex.apps.pwm.wealth;

import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixlerex.apps.pwm.wealth.activities.intro.IntroActivity;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.app.Wealth;

import org.junit.Test;

import java.util.Collections;

public class StartTest extends AppTestCase
{
    @Test
    public void freshInstallGoesFromTheLauncherToTheIntro()
    {
        launch();
        Activity intro = next();
        assertEquals(IntroActivity.class, intro.getClass());
    }

    @Test
    public void boundUserGoesFromTheLauncherToTheMainScreenFilledFromTheServer()
    {
        // signIn runs before launch, so the launcher finds a bound user and skips the intro.
        signIn();
        launch();
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // The first screen: the publications, the first part that the server's features enable.
        assertThat(texts(main), hasItems("Investment insights", "Global outlook: a soft landing in sight"));
        // The menu's entries can only be read once it is open; hasItems checks that they are
        // present, not their order.
        menu(main, "More");
        assertThat(texts(main), hasItems("Timeline", "Secure messaging", "Portfolio", "Markets", "Documents", "Settings", "Help", "Log out"));
    }

    @Test
    public void boundUserInANewProcessLogsInForTheFirstScreen()
    {
        signIn();
        // A new process: no backend session and no features in memory, the binding stored.
        Wealth.sessionManager().clearSession();
        // Both are cleared after signIn, so only the stored binding survives and the screen has
        // nothing to show until a new login.
        Wealth.features().update(Collections.emptyList());
        launch();
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        enterLogin(main);
        // settle lets the login's server calls finish before the texts are read.
        settle();
        assertThat(texts(main), hasItems("Investment insights", "Global outlook: a soft landing in sight"));
    }
}
