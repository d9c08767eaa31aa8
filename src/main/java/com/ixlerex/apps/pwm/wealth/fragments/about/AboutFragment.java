/*
 * Shows the About screen. initialize passes a version label to the AboutView, and the view reports
 * which of three sections was tapped through onItemSelected. That method opens the matching
 * activity and then records the choice in Stats.
 */
package com.ixlerex.apps.pwm.wealth.fragments.about;

import com.ixlerex.apps.pwm.wealth.activities.about.TelekursCopyrightActivity;
import com.ixlerex.apps.pwm.wealth.activities.about.TermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.activities.about.ThirdPartyLicenseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.about.AboutView;

public class AboutFragment extends BaseFragment<AboutView, BaseParameters> implements AboutView.AboutViewObserver
{
    /**
     * These are the sections the AboutView can report. Each value starts exactly one activity in
     * onItemSelected.
     */
    public enum AboutSectionType
    {
        TERMS_AND_CONDITIONS,
        THIRD_PARTY_LICENSES,
        TELEKURS_ID
    }

    public static AboutFragment instance()
    {
        return new AboutFragment();
    }

    @Override
    protected void initialize()
    {
        int versionCode = 112;
        String versionName = "2.5.2";
        // The label is the name followed by the code in parentheses, so these values give "2.5.2
        // (112)".
        String versionTxt = String.format("%s (%d)", versionName, versionCode);

        view.initialize(versionTxt);
    }

    @Override
    public void onItemSelected(AboutSectionType section)
    {
        switch (section)
        {
            case TERMS_AND_CONDITIONS:
                startActivity(TermsAndConditionsActivity.intent(getContext()));
                break;

            case THIRD_PARTY_LICENSES:
                startActivity(ThirdPartyLicenseActivity.intent(getContext()));
                break;

            case TELEKURS_ID:
                startActivity(TelekursCopyrightActivity.intent(getContext()));
                break;
        }

        // This runs after the switch for every section, so each open is recorded once its activity
        // start has been requested.
        Stats.aboutMenuOpen(section);
    }

    @Override
    protected AboutView viewInstance()
    {
        return new AboutView(this);
    }
}
