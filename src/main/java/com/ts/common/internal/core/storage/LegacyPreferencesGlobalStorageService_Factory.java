/*
 * Dagger factory that builds a LegacyPreferencesGlobalStorageService from a Context provider. get
 * asks the provider for a Context and returns a new instance on every call, so each call reruns
 * the constructor's migration check. create wraps a provider, and newInstance takes a Context
 * directly.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyPreferencesGlobalStorageService_Factory implements Factory<LegacyPreferencesGlobalStorageService> {
  private final Provider<Context> _contextProvider;

  public LegacyPreferencesGlobalStorageService_Factory(Provider<Context> _contextProvider) {
    this._contextProvider = _contextProvider;
  }

  @SuppressWarnings("javax.inject.Inject")
  @Override
  public LegacyPreferencesGlobalStorageService get() {
    return new LegacyPreferencesGlobalStorageService(_contextProvider.get());
  }

  public static LegacyPreferencesGlobalStorageService_Factory create(
      Provider<Context> _contextProvider) {
    return new LegacyPreferencesGlobalStorageService_Factory(_contextProvider);
  }

  public static LegacyPreferencesGlobalStorageService newInstance(Context _context) {
    return new LegacyPreferencesGlobalStorageService(_context);
  }
}
