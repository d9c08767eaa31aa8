/*
 * Base class for setup wizard pages. enableNext and goToNext pass requests on to the hosting
 * SetupActivity, which must be the host for the cast to succeed. Both do nothing while the
 * fragment has no activity.
 */
package com.ixlerex.apps.pwm.wealth.fragments.setup;

import com.ixlerex.apps.pwm.wealth.activities.setup.SetupActivity;
import com.ixlerex.apps.pwm.wealth.adapters.setup.SetupPageAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public abstract class SetupFragment<V extends BaseView>
        extends BaseFragment<V, BaseParameters> implements SetupPageAdapter.SetupListener {

    protected void enableNext(boolean enabled) {
        SetupActivity activity = (SetupActivity) getActivity();
        // getActivity is null when the fragment is not attached, for example when a network
        // callback arrives late.
        if (activity != null) {
            activity.setNextEnabled(enabled);
        }
    }

    protected void goToNext() {
        SetupActivity activity = (SetupActivity) getActivity();
        if (activity != null) {
            activity.nextPage();
        }
    }
}
