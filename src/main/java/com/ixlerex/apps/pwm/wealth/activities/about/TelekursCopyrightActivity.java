package com.ixlerex.apps.pwm.wealth.activities.about;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.about.TelekursCopyrightView;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;

public class TelekursCopyrightActivity extends BaseActivity<TelekursCopyrightView, ActionbarBackView, BaseParameters> implements ActionbarBackView.ActionbarBackViewObserver
{
    /**
     * A plain explicit intent with no extras, matching the BaseParameters type this screen
     * declares.
     */
    public static Intent intent(Context context)
    {
        return new Intent(context, TelekursCopyrightActivity.class);
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this, getString(R.string.about_section_markets));
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected TelekursCopyrightView viewInstance()
    {
        return new TelekursCopyrightView();
    }

    // ActionbarBackViewObserver
    @Override
    public void onBack()
    {
        // Back closes only this screen, returning to whichever activity started it.
        finish();
    }

    @Override
    public void onLogo()
    {
        // A logo press hands this activity to ActivityHelper.resetAppConfirmation.
        ActivityHelper.resetAppConfirmation(this);
    }
}
