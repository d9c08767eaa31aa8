package com.ixlerex.apps.pwm.wealth.jobs;

import android.app.Activity;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;

import org.junit.Test;

public class RegistrationTest extends AppTestCase
{
    @Test
    public void explore()
    {
        long t = System.currentTimeMillis();
        Activity main = signIn();
        System.out.println("Z " + (System.currentTimeMillis() - t) + main + texts(main) + dialogTexts() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
        main.findViewById(R.id.navigation_item_logout).performClick();
        settle();
        System.out.println("Y " + texts(main) + dialogTexts() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
        idle(2500);
        System.out.println("X " + texts(main) + dialogTexts());
        main.findViewById(R.id.navigation_item_portfolio).performClick();
        settle();
        System.out.println("W " + texts(main) + dialogTexts() + org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity login = next();
        System.out.println("S " + login.getIntent().getExtras().get("EXTRA_SCOPE") + org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity());
        type(login, R.id.input_username, USER);
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        System.out.println("T " + dialogTexts() + " L1=" + Wealth.sessionManager().isLoggedInLevel1() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
        idle(2500);
        System.out.println("T2 " + dialogTexts() + " L1=" + Wealth.sessionManager().isLoggedInLevel1() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
        returnResult(main, login);
        System.out.println("T3 " + dialogTexts() + " L1=" + Wealth.sessionManager().isLoggedInLevel1() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
        System.out.println("U2 " + org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity());
        System.out.println("U " + login.isFinishing() + org.robolectric.Shadows.shadowOf(login).getResultCode());
        System.out.println("V " + texts(login) + texts(main) + dialogTexts() + " L2=" + Wealth.sessionManager().isLoggedInLevel2());
    }
}
