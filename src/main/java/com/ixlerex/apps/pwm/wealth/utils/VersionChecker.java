/*
 * Asks the server, while online and outside the waiting period, whether app version 2.5.2 is
 * valid, and shows an update dialog when it is not or when remaining days are reported. A busy
 * flag blocks a second request while one is in flight and is cleared on both success and error.
 * The last-check time in NormalPreferences is saved when the dialog appears and reset to zero when
 * the user closes it or chooses download. Both of those choices also finish the activity.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.app.Activity;

import com.calvetro.androidutils.Connectivity;
import com.ixlerex.apps.pwm.wealth.api.authentication.AuthenticationApi;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.CheckVersion;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.CheckVersionDialog;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;

import java.util.concurrent.TimeUnit;

public class VersionChecker
{
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long TIMEOUT = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);

    private final Activity activity;
    private final DialogDisplayer dialogDisplayer;

    private boolean isBusy = false;

    public VersionChecker(Activity activity, DialogDisplayer dialogDisplayer)
    {
        this.activity = activity;
        this.dialogDisplayer = dialogDisplayer;
    }

    /**
     * Tests and sets the flag under the lock, so only one of two concurrent callers starts a
     * request.
     */
    private synchronized boolean isNotBusy()
    {
        if (isBusy)
        {
            return false;
        }
        else
        {
            setBusy(true);
            return true;
        }
    }

    private synchronized void setBusy(boolean isBusy)
    {
        this.isBusy = isBusy;
    }

    public synchronized void check()
    {
        if (shouldCheck())
        {
            if (isNotBusy())
            {
                AuthenticationApi.getInstance().checkVersion("2.5.2",
                        new ApiRequest.ClientCallback<CheckVersion.Result, RequestError>()
                {
                    @Override
                    public void success(CheckVersion.Result result)
                    {
                        // A valid version with no remaining days shows nothing and saves no time,
                        // so the next check() call queries the server again.
                        if (!result.valid || (result.remainingDays > 0))
                        {
                            final NormalPreferences preferences = new NormalPreferences();
                            preferences.saveLastCheckVersion(System.currentTimeMillis());

                            CheckVersionDialog dialog = CheckVersionDialog.instance(result.valid, result.remainingDays, new CheckVersionDialog.CheckVersionDialogListener()
                            {
                                @Override
                                public void onClose()
                                {
                                    // Resetting to zero lets the next check run at once.
                                    preferences.saveLastCheckVersion(0L);
                                    activity.finish();
                                }

                                @Override
                                public void onDownload()
                                {
                                    preferences.saveLastCheckVersion(0L);
                                    IntentHelper.openAppPlayStore(activity, dialogDisplayer);
                                    activity.finish();
                                }

                                // Leaving the saved time in place keeps the dialog away for
                                // TIMEOUT.
                                @Override
                                public void onLater()
                                {

                                }
                            });

                            dialog.display(dialogDisplayer);
                        }

                        setBusy(false);
                    }

                    @Override
                    public void error(RequestError error)
                    {
                        setBusy(false);
                    }
                });
            }
        }
    }

    private boolean shouldCheck()
    {
        NormalPreferences preferences = new NormalPreferences();

        // Example: a last check at 1,000 ms allows a new one only once now exceeds 86,401,000 ms.
        long time = preferences.getLastCheckVersion() + TIMEOUT;
        long now = System.currentTimeMillis();
        boolean timeChecked = (time < now);

        Connectivity connectivity = new Connectivity(Wealth.context());
        boolean internetOk = connectivity.hasInternetConnection();

        return timeChecked && internetOk;
    }
}
