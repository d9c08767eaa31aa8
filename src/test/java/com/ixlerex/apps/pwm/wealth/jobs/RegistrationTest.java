package com.ixlerex.apps.pwm.wealth.jobs;

import android.app.Activity;
import android.widget.EditText;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;

import org.junit.Test;
import org.robolectric.Shadows;

public class RegistrationTest extends AppTestCase
{
    @Test
    public void explore()
    {
        launch();
        Activity intro = next();
        System.out.println("A " + intro + texts(intro));
        intro.findViewById(R.id.button_skip).performClick();
        settle();
        Activity reg = next();
        System.out.println("B " + reg + texts(reg));
        ((EditText) reg.findViewById(R.id.input_username)).setText("jdoe");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        System.out.println("C " + texts(reg));
        reg.findViewById(R.id.button_token).performClick();
        settle();
        System.out.println("D " + texts(reg));
        ((EditText) reg.findViewById(R.id.input_token)).setText("40718526");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        System.out.println("E " + texts(reg));
        ((EditText) reg.findViewById(R.id.input_password)).setText("Welcome-2024");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        System.out.println("F " + texts(reg));
        ((EditText) reg.findViewById(R.id.input_new_password)).setText("Sunny-Lake-77");
        ((EditText) reg.findViewById(R.id.input_confirmation_password)).setText("Sunny-Lake-77");
        reg.findViewById(R.id.button_confirm).performClick();
        settle();
        System.out.println("G " + texts(reg));
        Activity n = next();
        System.out.println("H " + n + texts(n));
    }
}
