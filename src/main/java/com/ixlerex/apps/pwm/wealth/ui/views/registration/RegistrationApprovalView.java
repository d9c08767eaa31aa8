/*
 * Shows one mobile approval request and forwards the user's answer to an observer. displayApproval
 * stores the request in currentApproval and writes its title, details, source and creation time
 * into the bound text views. The accept and reject handlers later hand that same stored object
 * back to the observer. The checkbox handler passes only its checked state through.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApproval;

import org.joda.time.DateTime;

public class RegistrationApprovalView extends BaseView<RegistrationApprovalView.RegistrationApprovalViewObserver, RegistrationApprovalView.ViewContainer> {

    /**
     * Null until displayApproval is first called, so onAccept and onReject pass null to the
     * observer if clicked before then. Each later displayApproval call replaces it.
     */
    private ManagedMobileApproval currentApproval;

    public RegistrationApprovalView(RegistrationApprovalViewObserver observer) {
        super(R.layout.screen_approval, observer, new ViewContainer());
    }

    public void displayApproval(ManagedMobileApproval managedMobileApproval, boolean notificationsEnabled) {
        this.currentApproval = managedMobileApproval;
        final MobileApproval mobileApproval = managedMobileApproval.getApproval();

        ui.title.setText(mobileApproval.getTitle());
        ui.details.setText(mobileApproval.getDetails());

        ui.source.setText(mobileApproval.getSource());
        // The value returned by getTime() becomes a Joda DateTime in the default time zone before
        // it is formatted.
        DateTime dateTime = new DateTime(mobileApproval.getCreationTime().getTime());
        ui.date.setText(DateFormat.formatDateDayMonthYearHoursMinutes(dateTime));

        // The checkbox is only ever made visible here. When notificationsEnabled is false, its
        // visibility is left as it already was.
        if(notificationsEnabled){
            visible(ui.activateNotifications);
        }
    }

    @OnCheckedChanged(R.id.check_activate_notifications)
    public void onActivateNotifications(boolean checked){
        observer.onActivateNotifications(checked);
    }

    @OnClick(R.id.button_validate)
    public void onAccept() {
        observer.onAccept(currentApproval);
    }

    @OnClick(R.id.button_reject)
    public void onReject() {
        observer.onReject(currentApproval);
    }

    // MARK: - Observer

    public interface RegistrationApprovalViewObserver {

        void onAccept(ManagedMobileApproval managedMobileApproval);

        void onReject(ManagedMobileApproval managedMobileApproval);

        void onActivateNotifications(boolean checked);

    }

    // MARK: - ViewContainer

    public static class ViewContainer {

        @BindView(R.id.title) public TextView title;
        @BindView(R.id.details) public TextView details;
        @BindView(R.id.source) public TextView source;
        @BindView(R.id.date) public TextView date;
        @BindView(R.id.check_activate_notifications) public CheckBox activateNotifications;

    }

}
