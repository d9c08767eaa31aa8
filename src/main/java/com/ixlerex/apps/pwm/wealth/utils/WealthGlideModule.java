/*
 * Makes Glide fetch every GlideUrl image through the OkHttp client returned by
 * HttpClientFactory.get(), instead of Glide's default network stack.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.ixlerex.apps.pwm.wealth.api.base.HttpClientFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class WealthGlideModule extends AppGlideModule {
  @Override public void registerComponents(Context context, Glide glide, Registry registry) {
    final OkHttpClient client = HttpClientFactory.get();
    // Replace, not append, so this OkHttp loader takes over GlideUrl-to-stream loading and is the
    // only loader registered for that pair.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
  }

  /**
   * Returning false keeps Glide from scanning the manifest for module declarations.
   */
  @Override public boolean isManifestParsingEnabled() {
    return false;
  }
}
