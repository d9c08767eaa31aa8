/*
 * Shows one license file. intent writes a title and file path as extras, the nested Parameters
 * class ties each extra key to a field through @Parameter annotations, and initialize uses the
 * title for the action bar and the path for the view.
 */
package com.ixlerex.apps.pwm.wealth.activities.about;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.about.ThirdPartyLicenseViewerView;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;

public class ThirdPartyLicenseViewerActivity extends BaseActivity<ThirdPartyLicenseViewerView, ActionbarBackView, ThirdPartyLicenseViewerActivity.Parameters> implements ActionbarBackView.ActionbarBackViewObserver
{
    /**
     * Callers should build the intent here, since the extra keys are private to Parameters and
     * cannot be written correctly from outside.
     */
    public static Intent intent(Context context, String title, String filePath)
    {
        Intent intent = new Intent(context, ThirdPartyLicenseViewerActivity.class);
        intent.putExtra(Parameters.EXTRA_LICENSE_TITLE, title);
        intent.putExtra(Parameters.EXTRA_LICENSE_PATH, filePath);
        return intent;
    }

    @Override
    protected void initialize()
    {
        // Both values come from the extras that intent wrote; the title labels the action bar and
        // the path tells the view which file to show.
        actionbar.initialize(this, parameters.title);
        view.initialize(parameters.filePath);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected ThirdPartyLicenseViewerView viewInstance()
    {
        return new ThirdPartyLicenseViewerView();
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

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_LICENSE_TITLE = "EXTRA_LICENSE_TITLE";
        private static final String EXTRA_LICENSE_PATH = "EXTRA_LICENSE_PATH";

        @Parameter(EXTRA_LICENSE_TITLE)
        public String title;

        @Parameter(EXTRA_LICENSE_PATH)
        public String filePath;
    }
}
