/*
 * Builds the settings menu for sessions at login level 2 and opens the activity that matches a
 * tapped section. initialize checks the session level first. When the level is too low, it asks
 * for a level 2 login and passes itself as the follow-up, so the check runs again before any menu
 * is loaded. getSections builds the section list, using feature flags to decide which entries
 * appear and which label the language entry gets. onItemSelected turns each section type into the
 * intent for its activity.
 */
package com.ixlerex.apps.pwm.wealth.fragments.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.security.AddDevicePolicyActivity;
import com.ixlerex.apps.pwm.wealth.activities.security.SecurityActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsLanguageActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsMessagingActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsNotificationActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsPublicationsActivity;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.fragments.navigation.MenuFragment;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsSection;
import com.ixlerex.apps.pwm.wealth.utils.Features;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends MenuFragment<SettingsSection> {

    /**
     * Factory used instead of calling the constructor directly; it takes no arguments.
     */
    public static SettingsFragment instance() {
        return new SettingsFragment();
    }

    @Override
    protected void initialize() {
        // Only a level 2 session gets the menu; loadMenu receives the list built by getSections.
        if (Wealth.sessionManager().isLoggedInLevel2()) {
            loadMenu(getSections(getContext()));
        } else {
            // The callback is initialize itself, so once the login flow calls back, the level
            // check runs again before the menu loads.
            requestLogin(RegistrationLoginActivity.Scope.LEVEL_2, this::initialize);
        }
    }

    /**
     * Builds the sections in a fixed order, with optional entries left out rather than disabled.
     * Example: MESSAGES on and PUBLICATIONS off gives six entries: NOTIFICATIONS, LANGUAGE (menu
     * language title), LOGIN, SECURITY, MESSAGING, ENROLL_NEW_DEVICE.
     */
    private List<SettingsSection> getSections(Context context) {
        Features features = Wealth.features();

        List<SettingsSection> sections = new ArrayList<>();
        sections.add(new SettingsSection(SettingsApi.SettingsSectionType.NOTIFICATIONS, context.getString(R.string.settings_section_notifications)));
        // The PUBLICATIONS flag only changes the language entry's label here; its type stays
        // LANGUAGE, so onItemSelected opens the same activity either way.
        if(features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS)) {
            sections.add(new SettingsSection(SettingsApi.SettingsSectionType.LANGUAGE, context.getString(R.string.settings_section_language)));
        } else {
            sections.add(new SettingsSection(SettingsApi.SettingsSectionType.LANGUAGE, context.getString(R.string.settings_menu_language_title)));
        }
        sections.add(new SettingsSection(SettingsApi.SettingsSectionType.LOGIN, context.getString(R.string.settings_section_login)));
        sections.add(new SettingsSection(SettingsApi.SettingsSectionType.SECURITY, context.getString(R.string.navigationMenu_security)));
        if(features.isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            sections.add(new SettingsSection(SettingsApi.SettingsSectionType.MESSAGING, context.getString(R.string.settings_section_secureMessaging)));
        }
        // The same flag is checked again so that the publications entry comes after messaging and
        // before device enrollment.
        if(features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS)) {
            sections.add(new SettingsSection(SettingsApi.SettingsSectionType.PUBLICATIONS, context.getString(R.string.settings_section_investmentInsights)));
        }
        sections.add(new SettingsSection(SettingsApi.SettingsSectionType.ENROLL_NEW_DEVICE, context.getString(R.string.settings_enroll_new_device_title)));
        return sections;
    }

    @Override
    public void onItemSelected(SettingsSection section, int index) {
        Intent intent = null;
        // Every type that getSections can add has a case here, and each case builds the intent
        // from the current context.
        switch (section.getType()) {
            case SECURITY:
                intent = SecurityActivity.intent(getContext());
                break;
            case NOTIFICATIONS:
                intent = SettingsNotificationActivity.intent(getContext());
                break;
            case LANGUAGE:
                intent = SettingsLanguageActivity.intent(getContext());
                break;
            case LOGIN:
                intent = SettingsLoginActivity.intent(getContext());
                break;
            case MESSAGING:
                intent = SettingsMessagingActivity.intent(getContext());
                break;
            case PUBLICATIONS:
                intent = SettingsPublicationsActivity.intent(getContext());
                break;
            case ENROLL_NEW_DEVICE:
                intent = AddDevicePolicyActivity.intent(getContext());
                break;
        }
        startActivity(intent);
    }
}
