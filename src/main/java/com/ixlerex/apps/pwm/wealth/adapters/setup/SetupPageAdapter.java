/*
 * Builds the fixed list of setup pages for a view pager from the enabled features. Pages are added
 * in this order: messages if MESSAGES is enabled, then location and investment insights together
 * if PUBLICATIONS is enabled, and notifications always. The page count therefore ranges from one
 * to four, and the page at a given position depends on which features are on.
 */
package com.ixlerex.apps.pwm.wealth.adapters.setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.fragments.setup.SetupInvestmentInsightsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.setup.SetupLocationFragment;
import com.ixlerex.apps.pwm.wealth.fragments.setup.SetupMessageFragment;
import com.ixlerex.apps.pwm.wealth.fragments.setup.SetupNotificationFragment;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;
import com.ixlerex.apps.pwm.wealth.utils.Features;

import java.util.ArrayList;
import java.util.List;

public class SetupPageAdapter extends FragmentPagerAdapter {

    /**
     * Each page fragment is expected to implement this so the adapter can ask it to reload.
     */
    public interface SetupListener {
        void reload();

        List<SetupValue> getValues();
    }

    private final List<Fragment> fragments;

    public SetupPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        fragments = new ArrayList<>();

        Features features = Wealth.features();

        if (features.isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            fragments.add(SetupMessageFragment.instance());
        }

        if (features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS)) {
            fragments.add(SetupLocationFragment.instance());
            fragments.add(SetupInvestmentInsightsFragment.instance());
        }

        fragments.add(SetupNotificationFragment.instance());
    }

    /**
     * Throws ClassCastException if the fragment at this position does not implement SetupListener.
     */
    public void reload(int position) {
        ((SetupListener) fragments.get(position)).reload();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
