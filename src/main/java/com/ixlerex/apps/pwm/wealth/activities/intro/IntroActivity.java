/*
 * Shows the introduction pages. When the user skips, it logs the page they were on and replaces
 * itself with the registration screen.
 */
package com.ixlerex.apps.pwm.wealth.activities.intro;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.intro.IntroView;

public class IntroActivity extends BaseActivity<IntroView, BaseActionbarView, BaseParameters> implements IntroView.IntroViewObserver {

    public static Intent intent(Context callerContext) {
        return new Intent(callerContext, IntroActivity.class);
    }

    @Override
    protected IntroView viewInstance() {
        return new IntroView(this);
    }

    @Override
    public void onSkip(int page) {
        Stats.introductionSkip(page);

        Intent intent = RegistrationActivity.intent(this);
        startActivity(intent);
        // Finishing here removes the intro from the back stack, so pressing back in registration
        // does not return to it.
        finish();
    }
}
