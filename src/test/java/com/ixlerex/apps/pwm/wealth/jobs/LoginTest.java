package com.ixlerex.apps.pwm.wealth.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;

import org.junit.Test;

public class LoginTest extends AppTestCase
{
    Activity reg;
    void p(String s) { System.out.println(s + " " + texts(reg) + " D=" + dialogTexts() + " next=" + shadowOf(app).peekNextStartedActivity()); }

    @Test
    public void explore() throws Exception
    {
        launch();
        next().findViewById(R.id.button_skip).performClick();
        settle();
        reg = next();
        type(reg, R.id.input_username, "ab");
        p("A enabled=" + reg.findViewById(R.id.button_confirm).isEnabled());
        type(reg, R.id.input_username, "nobody");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("B");
        idle(3000);
        tapDialog("OK");
        p("B2");
        type(reg, R.id.input_username, USER);
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("C");
        reg.findViewById(R.id.button_other_options).performClick();
        settle();
        Activity other = next();
        System.out.println("D " + texts(other));
        other.findViewById(R.id.button_emergency).performClick();
        settle();
        System.out.println("D2 " + other.isFinishing());
        returnResult(reg, other);
        p("E");
        type(reg, R.id.input_token, "11112222");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("F");
        idle(2500);
        p("F2");
        type(reg, R.id.input_token, ACTIVATION_CODE);
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("G");
        type(reg, R.id.input_password, "wrong-pass");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("H");
        idle(2500);
        p("H2");
        type(reg, R.id.input_password, FIRST_PASSWORD);
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("I");
        type(reg, R.id.input_new_password, "abcdefgh");
        type(reg, R.id.input_confirmation_password, "abcdefg");
        p("I1 " + reg.findViewById(R.id.button_confirm).isEnabled());
        type(reg, R.id.input_confirmation_password, "abcdefgi");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("J");
        idle(3000);
        tapDialog("OK");
        p("J2");
        type(reg, R.id.input_new_password, "abcdefgh");
        type(reg, R.id.input_confirmation_password, "abcdefgh");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        p("K");
        idle(3000);
        p("K2");
    }
}
