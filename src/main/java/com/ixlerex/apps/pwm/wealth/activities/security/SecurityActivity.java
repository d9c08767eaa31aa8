/*
 * Shows the user's managed devices and their pending access requests on one screen. Access
 * requests are loaded first through the paginator. Once that load succeeds, or fails with anything
 * other than a login requirement, invokeDevicePolicy starts a Transmit device-management session
 * while no devices are known yet. SecurityUIHandler hands the devices back through
 * onDevicesLoaded, which also keeps the session services that onRemove uses for removal and
 * onDestroy uses to finish the session. Both lists live in fields and are rendered together with
 * the GENERATE_TOKEN feature flag.
 */
package com.ixlerex.apps.pwm.wealth.activities.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.security.AccessRequestsPaginator;
import com.ixlerex.apps.pwm.wealth.api.security.endpoints.GetAccessRequests;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.dialog.RemoveDeviceDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.security.AccessRequest;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.SecurityUIHandler;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.security.SecurityView;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecurityActivity extends BaseActivity<SecurityView, ActionbarBackView, BaseParameters> implements SecurityView.SecurityViewObserver, BaseUIHandler.SecurityUIHandlerCallback, AccessRequestsPaginator.AccessRequestsCallback, ActionbarBackView.ActionbarBackViewObserver {

    /**
     * Holds the paging state; canLoadMore on it decides whether onBottomReached asks for another
     * page.
     */
    private final AccessRequestsPaginator paginator = new AccessRequestsPaginator();

    /**
     * Both lists only grow through addAll, apart from removing a device after it is removed on the
     * server, so each loaded page adds to what is already shown.
     */
    private final List<ManagedDevice> deviceList = new ArrayList<>();
    private final List<AccessRequest> accessRequests = new ArrayList<>();

    /**
     * Null until onDevicesLoaded runs; onDestroy checks for that before finishing the session.
     */
    private DeviceManagementSessionServices deviceServices;

    public static Intent intent(Context context) {
        return new Intent(context, SecurityActivity.class);
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, getString(R.string.navigationMenu_security));

        getAccessRequests();
    }

    private void getAccessRequests() {
        this.paginator.load(true, false, this);
    }

    @Override
    public void success(GetAccessRequests.Result result, boolean reset) {
        // The reset flag is ignored, so every page is appended. After the first session has
        // delivered devices, later pages only re-render through invokeDevicePolicy.
        accessRequests.addAll(result.accessRequests);

        invokeDevicePolicy();
    }

    @Override
    public void error(RequestError requestError, boolean reset, boolean reachedBottom) {
        // A login requirement asks for login with the error's scope and then repeats the same
        // load. Other errors still continue to the devices, so they show even when access requests
        // fail.
        if (requestError.loginRequired()) {
            requestLogin(requestError.scope(), () -> {
                getAccessRequests();
            });
        } else {
            invokeDevicePolicy();
        }
    }

    @Override
    public void onBottomReached() {
        // The load-more indicator is shown only when the paginator reports that another page
        // exists.
        if (paginator.canLoadMore()) {
            this.view.displayLoadMore(true);
            getAccessRequests();
        }
    }

    private void invokeDevicePolicy() {
        // The session is started only while the device list is empty. If a session returns zero
        // devices, the next page load starts a session again.
        if (deviceList.isEmpty()) {
            Logger.debug("Start policy 'DEVICE MANAGEMENT' - Locking/Unlocking");
            TransmitSDKXm sdk = TransmitSDK.getInstance();
            sdk.setUiHandler(new SecurityUIHandler(this, this));
            sdk.startDeviceManagementSession(new HashMap<>())
                    .addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                        // Nothing is done on completion; the devices arrive through
                        // onDevicesLoaded from the UI handler instead.
                        @Override
                        public void onComplete(Boolean aBoolean) {
                        }

                        @Override
                        public void onReject(AuthenticationError authenticationError) {
                            Logger.error("onReject", authenticationError.getErrorCode() + ": " + authenticationError.getMessage());
                            if (authenticationError.getErrorCode() == AuthenticationErrorCode.UserCanceled) {
                                // DO NOTHING, USER CANCELED
                            } else {
                                showUnknownError();
                            }
                        }
                    });
        } else {
            updateView();
        }
    }

    @Override
    public void onDevicesLoaded(DeviceManagementSessionServices deviceManagementSessionServices, List<ManagedDevice> devices) {
        // Kept so devices can be removed and the session finished on the same services object.
        this.deviceServices = deviceManagementSessionServices;
        deviceList.addAll(devices);

        updateView();
    }

    private void updateView() {
        Features features = Wealth.features();
        this.view.update(deviceList, accessRequests, features.isEnabled(SettingFeature.FeatureType.GENERATE_TOKEN));
    }

    @Override
    public void onAdd() {
        startActivity(AddDevicePolicyActivity.intent(this));
    }

    @Override
    public void onRemove(ManagedDevice managedDevice) {
        // The lambda runs only after the user confirms in RemoveDeviceDialog. A loading dialog
        // covers the removal, and it is closed on both outcomes.
        RemoveDeviceDialog.instance(() -> {
            LoadingDialog dialog = LoadingDialog.newEmptyDialog();
            dialog.display(dialogDisplayer());

            deviceServices.removeDevice(managedDevice, new HashMap<>())
                    .addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                        @Override
                        public void onComplete(Boolean aBoolean) {
                            // The local list changes only after the server reports success; on
                            // rejection the list and view stay as they were.
                            deviceList.remove(managedDevice);
                            updateView();

                            dialog.close();
                        }

                        @Override
                        public void onReject(AuthenticationError authenticationError) {
                            dialog.close();
                        }
                    });
        }).display(this);
    }

    @Override
    public void onDestroy() {
        // The session is finished only when one was opened. The call is posted to the main looper
        // 100 ms later instead of running inline, and any exception it throws is logged rather
        // than thrown.
        if (deviceServices != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() ->
            {
                try {
                    deviceServices.finishSession();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }, 100);
        }
        super.onDestroy();
    }

    @Override
    protected SecurityView viewInstance() {
        return new SecurityView(this);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    public void onBack() {
        // The actionbar back arrow behaves exactly like the system back button.
        onBackPressed();
    }

    @Override
    public void onLogo() {
        // The logo opens the reset-app confirmation instead of navigating.
        ActivityHelper.resetAppConfirmation(this);
    }
}
