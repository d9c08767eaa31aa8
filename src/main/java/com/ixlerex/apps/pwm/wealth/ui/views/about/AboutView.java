/*
 * Screen showing the About menu. It binds three tappable sections and a version label through
 * ViewContainer. initialize attaches click listeners that report the tapped section to the
 * observer as an AboutFragment.AboutSectionType, and it writes the version text.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.fragments.about.AboutFragment;

public class AboutView extends BaseView<AboutView.AboutViewObserver, AboutView.ViewContainer> {

    /**
     * The only callback; each section row maps to exactly one AboutSectionType value.
     */
    public interface AboutViewObserver {
        void onItemSelected(AboutFragment.AboutSectionType section);
    }

    public static class ViewContainer {

        @BindView(R.id.optionTerms)
        public View sectionTerms;

        @BindView(R.id.optionLicenses)
        public View sectionLicenses;

        @BindView(R.id.optionTelekurs)
        public View sectionTelekurs;

        @BindView(R.id.applicationVersion)
        public TextView applicationVersion;
    }

    public AboutView(AboutViewObserver observer) {
        super(R.layout.screen_about, observer, new AboutView.ViewContainer());
    }

    /**
     * The views read through ui must already be bound when this runs. Each click forwards a fixed
     * section type: terms, licenses or the Telekurs entry. appVersion is shown as given.
     */
    public void initialize(String appVersion) {
        ui.sectionTerms.setOnClickListener(view -> observer.onItemSelected(AboutFragment.AboutSectionType.TERMS_AND_CONDITIONS));
        ui.sectionLicenses.setOnClickListener(view -> observer.onItemSelected(AboutFragment.AboutSectionType.THIRD_PARTY_LICENSES));
        ui.sectionTelekurs.setOnClickListener(view -> observer.onItemSelected(AboutFragment.AboutSectionType.TELEKURS_ID));
        ui.applicationVersion.setText(appVersion);
    }
}
