/*
 * Drives the fingerprint-entry registration screen: it shows a location row filled from
 * SecuredPreferences, shows an error text on demand, and forwards three clicks to the observer.
 * initialize reads the stored code and name and passes them through setLocation. It may then hide
 * the location row and the skip button again, so the row appears only when reverification is
 * required and both stored values are non-empty.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

public class RegistrationEnterFingerprintView extends BaseView<RegistrationEnterFingerprintView.RegistrationEnterFingerprintViewObserver, RegistrationEnterFingerprintView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.section_location)
        public View sectionLocation;
        @BindView(R.id.button_skip)
        public View buttonSkip;
        @BindView(R.id.error)
        public CustomTextView error;
        @BindView(R.id.text_location)
        public TextView textLocation;
    }

    public interface RegistrationEnterFingerprintViewObserver
    {
        void onCancel();

        void onSkip();

        void onChangeCountry();
    }

    public RegistrationEnterFingerprintView(RegistrationEnterFingerprintViewObserver observer)
    {
        super(R.layout.screen_registration_enter_fingerprint, observer, new ViewContainer());
    }

    /**
     * The argument must be non-null, because the negation below unboxes it. Example: with both
     * values stored but isReverificationRequired false, setLocation first makes the row visible
     * and the block below then applies gone to it.
     */
    public void initialize(Boolean isReverificationRequired)
    {
        SecuredPreferences preferences = new SecuredPreferences();
        final String location = preferences.getLocationCode();
        final String locationName = preferences.getLocationName();
        setLocation(location, locationName);

        if (!isReverificationRequired)
        {
            gone(ui.sectionLocation);
            gone(ui.buttonSkip);
        }
    }

    public void setLocation(String code, String name)
    {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a missing code alone
        // hides the row even when a name exists.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name))
        {
            gone(ui.sectionLocation);
        }
        else
        {
            visible(ui.sectionLocation);
            // Only the name is displayed; the code takes part only in the visibility check.
            ui.textLocation.setText(name);
            ui.textLocation.setTextColor(color(R.color.color_white));
        }
    }


    /**
     * The error view is made visible and its text is replaced on every call, so only the latest
     * message shows.
     */
    public void onFingerprintError(String error)
    {
        visible(ui.error);
        ui.error.setText(error);
    }

    @OnClick(R.id.text_location)
    public void onChangeCountry()
    {
        observer.onChangeCountry();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel()
    {
        observer.onCancel();
    }

    @OnClick(R.id.button_skip)
    public void onSkip()
    {
        observer.onSkip();
    }
}
