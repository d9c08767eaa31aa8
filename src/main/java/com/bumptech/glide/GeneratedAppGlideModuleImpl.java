/*
 * Adapter between Glide's generated-module hook and the app's own module: every set-up call Glide
 * makes is passed unchanged to one WealthGlideModule instance, and the request-manager factory
 * builds GlideRequests in place of plain request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ixlerex.apps.pwm.wealth.utils.GlideRequests;
import com.ixlerex.apps.pwm.wealth.utils.WealthGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide looks this class up by name to find the app's module: it hands Glide's set-up to
 * WealthGlideModule and makes every request manager a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance serves all three forwarded calls, so any state the module keeps between
     * applyOptions and registerComponents is shared.
     */
    private final WealthGlideModule appGlideModule = new WealthGlideModule();

    /**
     * The context is not used here.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether manifest-declared modules are read as well is left to the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module classes are excluded, so none are filtered out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory's build method, so each request manager Glide
        // asks for is a GlideRequests.
        return GlideRequests::new;
    }
}
