/*
 * Shared frame for settings pages: subclasses supply the title and their own setup, and the action
 * bar taps are answered here.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;

/**
 * Base of the settings sub-screens: a back action bar titled by getActionbarTitle, then onInit
 * once the view is ready.
 */
public abstract class SettingsSectionActivity<V extends BaseView> extends BaseActivity<V, ActionbarBackView, BaseParameters> implements ActionbarBackView.ActionbarBackViewObserver
{
    @Override
    protected void initialize()
    {
        // Runs before onInit, so a subclass may rely on the bar being set up; the title is read
        // only once here, so a later change to getActionbarTitle is not shown.
        actionbar.initialize(this, getActionbarTitle());

        onInit();
    }

    protected abstract void onInit();

    protected abstract String getActionbarTitle();

    protected void showSavingError()
    {
        ErrorDialog.showSavingSettingsError(this, null);
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    public void onBack()
    {
        // The bar's back arrow acts like the system back key, including any onBackPressed override
        // in a subclass.
        onBackPressed();
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }
}
