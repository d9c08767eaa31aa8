/*
 * The wizard state lives in SetupView; the activity forwards page calls to it and turns the view's
 * done signal into an activity result.
 */
package com.ixlerex.apps.pwm.wealth.activities.setup;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.setup.SetupView;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

/**
 * Onboarding wizard hosting the setup pages (SetupPageAdapter). The pages drive the Next button
 * and page changes through setNextEnabled and nextPage. Finishing the last page marks onboarding
 * as displayed and returns RESULT_OK.
 */
public class SetupActivity extends BaseActivity<SetupView, BaseActionbarView, BaseParameters> implements SetupView.SetupViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, SetupActivity.class);
    }

    @Override
    protected void initialize()
    {
        // The view is given the activity's fragment manager to host its pages.
        view.initialize(getSupportFragmentManager());
    }

    public void setNextEnabled(boolean enabled)
    {
        // The activity keeps no page state; this method and nextPage only forward to the view.
        view.setNextEnabled(enabled);
    }

    public void nextPage()
    {
        view.nextPage();
    }

    @Override
    public void onSetupDone()
    {
        // Saved here so MainActivity does not open the setup again on the next login.
        new NormalPreferences().saveOnboardDisplayed();

        // RESULT_OK is set only here; leaving through back keeps the default RESULT_CANCELED, so a
        // caller can tell a finished setup from an abandoned one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back steps through the pages first; only on the first page does it leave the setup,
        // without marking it as displayed.
        if (view.isCanBackPreviousPage())
        {
            view.previousPage();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected SetupView viewInstance()
    {
        return new SetupView(this);
    }
}
