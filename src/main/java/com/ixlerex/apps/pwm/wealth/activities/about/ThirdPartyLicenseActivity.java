/*
 * Lists third-party licenses and opens the chosen one: the view reports a selection with a title
 * and file path through onItemSelected, which starts the viewer screen with both values. The
 * action bar's back and logo events are handled as on the other about screens.
 */
package com.ixlerex.apps.pwm.wealth.activities.about;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.about.ThirdPartyLicenseView;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;

public class ThirdPartyLicenseActivity extends BaseActivity<ThirdPartyLicenseView, ActionbarBackView, BaseParameters> implements ThirdPartyLicenseView.ThirdPartyLicenseViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, ThirdPartyLicenseActivity.class);
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this, getString(R.string.about_section_thirdPartyLicenses));
    }

    @Override
    public void onItemSelected(String title, String filePath)
    {
        // Title and path are passed on unchanged; the viewer uses the title for its action bar and
        // the path for its view.
        startActivity(ThirdPartyLicenseViewerActivity.intent(this, title, filePath));
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected ThirdPartyLicenseView viewInstance()
    {
        // Passing this gives the view a way to call onItemSelected on this activity.
        return new ThirdPartyLicenseView(this);
    }

    // ActionbarBackViewObserver
    @Override
    public void onBack()
    {
        finish();
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }
}
