package com.ixlerex.apps.pwm.wealth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixlerex.apps.pwm.wealth.activities.intro.IntroActivity;

import org.junit.Test;

public class StartTest extends AppTestCase
{
    @Test
    public void freshInstallGoesFromTheLauncherToTheIntro()
    {
        launch();
        Activity intro = next();
        assertEquals(IntroActivity.class, intro.getClass());
    }
}
