/*
 * Shows the web page for one help entry, with a back action bar and handlers for the phone and
 * email links inside that page. Callers build the launch Intent with intent(), and Parameters
 * reads the entry and position back from the extras under the same keys. initialize() builds the
 * page address from the current locale and the entry's href, gives it to the view and records a
 * statistics event. A call works in two steps: onCall stores the number and asks for the phone
 * permission, and the granted callback dials the stored number.
 */
package com.ixlerex.apps.pwm.wealth.activities.help;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.api.base.HttpClientFactory;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.help.HelpEntry;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.help.HelpDetailView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class HelpActivity extends BaseActivity<HelpDetailView, ActionbarBackView, HelpActivity.Parameters> implements HelpDetailView.HelpDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver {

    /**
     * Holds the number from onCall until the permission callback runs, because the permission
     * grant arrives later in a separate call.
     */
    private String numberToCall;

    /**
     * The extra keys must stay the same as the ones in the Parameters annotations, or the entry
     * and position will not be read back.
     */
    public static Intent intent(Context callerContext, HelpEntry entry, int position) {
        Intent intent = new Intent(callerContext, HelpActivity.class);
        intent.putExtra(Parameters.EXTRA_ENTRY, entry);
        intent.putExtra(Parameters.EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, parameters.entry.getName());

        String language = LocaleHelper.currentLocaleString();

        // The placeholders are filled in one at a time: with href "faq.html" and language "en" the
        // path ends in v1/help/en/faq.html.
        String url = "https://api.wealthapp.example/" + "v1/help/{language}/{html}";
        url = url.replace("{html}", parameters.entry.getHref());
        url = url.replace("{language}", language);

        // The filled-in address goes through HttpClientFactory.backendUrl before the view loads
        // it.
        view.initialize(HttpClientFactory.backendUrl(url));

        Stats.helpMenuOpen(parameters.entry.getHref());
    }

    @Override
    public void onCall(String number) {
        numberToCall = number;

        // The request code and permission here must match the @OnPermissionGranted annotation
        // below, or the call will not be made after the grant.
        new Permissions(this, this).request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    /**
     * Dials whatever numberToCall holds when the grant arrives, so it uses the number from the
     * most recent onCall.
     */
    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted() {
        IntentHelper.callNumber(this, this, numberToCall);
    }

    @Override
    public void onEmail(String email) {
        IntentHelper.sendEmail(this, this, email);
    }

    @Override
    protected boolean sideTransitionEnabled() {
        return true;
    }

    @Override
    protected HelpDetailView viewInstance() {
        return new HelpDetailView(this);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    public static class Parameters extends BaseParameters {
        private static final String EXTRA_ENTRY = "EXTRA_ENTRY";
        private static final String EXTRA_POSITION = "EXTRA_POSITION";

        /**
         * The position is -1 when the launching Intent did not include it.
         */
        @Parameter(defaultInt = -1, value = EXTRA_POSITION)
        public int position;

        @Parameter(EXTRA_ENTRY)
        public HelpEntry entry;
    }
}
