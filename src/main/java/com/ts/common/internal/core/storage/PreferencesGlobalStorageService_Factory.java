/*
 * Dagger factory for PreferencesGlobalStorageService that pairs a Context provider with an
 * Encryptor provider. get takes one value from each provider and builds a new instance on every
 * call, so each call repeats the migration check and decrypts the stored record again. create
 * wraps the two providers, while newInstance takes the values directly.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import com.ts.common.api.core.encryption.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesGlobalStorageService_Factory
    implements Factory<PreferencesGlobalStorageService> {
  private final Provider<Context> _contextProvider;

  private final Provider<Encryptor> _encryptorProvider;

  public PreferencesGlobalStorageService_Factory(Provider<Context> _contextProvider,
      Provider<Encryptor> _encryptorProvider) {
    this._contextProvider = _contextProvider;
    this._encryptorProvider = _encryptorProvider;
  }

  @SuppressWarnings("javax.inject.Inject")
  @Override
  public PreferencesGlobalStorageService get() {
    return new PreferencesGlobalStorageService(_contextProvider.get(), _encryptorProvider.get());
  }

  public static PreferencesGlobalStorageService_Factory create(
      Provider<Context> _contextProvider, Provider<Encryptor> _encryptorProvider) {
    return new PreferencesGlobalStorageService_Factory(_contextProvider, _encryptorProvider);
  }

  public static PreferencesGlobalStorageService newInstance(Context _context,
      Encryptor _encryptor) {
    return new PreferencesGlobalStorageService(_context, _encryptor);
  }
}
