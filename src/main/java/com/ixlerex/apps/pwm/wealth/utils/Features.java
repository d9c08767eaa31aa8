/*
 * Keeps an in-memory list of feature settings. update replaces the list wholesale, and isEnabled
 * queries it by type, reporting false for any type not in the list. The static reload asks
 * SettingsApi for the features and touches no instance of this class.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;

import java.util.ArrayList;
import java.util.List;

public class Features {

    private final List<SettingFeature> features = new ArrayList<>();

    public void update(List<SettingFeature> features) {
        this.features.clear();
        this.features.addAll(features);
    }

    public boolean isEnabled(SettingFeature.FeatureType type) {
        for (SettingFeature feature : this.features) {
            // When types are duplicated, the first entry in the list decides.
            if (feature.type() == type) return feature.isEnabled();
        }
        return false;
    }

    public static void reload() {
        SettingsApi.getInstance().getFeatures(new ApiRequest.ClientCallback<List<SettingFeature>, RequestError>() {
            @Override
            public void success(List<SettingFeature> result) {

            }

            @Override
            public void error(RequestError errors) {

            }
        });
    }
}
