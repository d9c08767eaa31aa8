/*
 * Sends SDK transport requests over HTTP with an OkHttp client and hands each result back as a
 * PromiseFuture settled on the Android main thread. A Builder collects timeouts, certificate pins
 * and SSL key and trust managers, and its build step passes them to a private constructor. That
 * constructor assembles one client with basic logging and a cookie jar shared by every instance.
 * sendRequest enqueues the converted request, turns a network failure into a rejected
 * communication error, and turns any HTTP response, whatever its status, into a completed
 * TransportResponse.
 */
package com.ts.mobile.sdk.util.defaults;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.TransportHeader;
import com.ts.mobile.sdk.TransportProvider;
import com.ts.mobile.sdk.TransportRequest;
import com.ts.mobile.sdk.TransportResponse;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdkhost.impl.TransportHeaderImpl;
import com.ts.sdkhost.impl.TransportResponseImpl;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This implementation uses OkHttp to send HTTP requests.
 */
public class DefaultTransportProvider implements TransportProvider {
    private static final String TAG = Log.getLogTag(DefaultTransportProvider.class);

    public static class Builder {
        /**
         * Created by the first addPinnedHashes call; the constructor uses its being non-null to
         * decide whether to install the pinner.
         */
        private CertificatePinner.Builder certificatePinnerBuilder = null;
        /**
         * Filled only by build(); the no-argument constructor skips build but never has pins, so
         * it never reads this field.
         */
        private CertificatePinner certificatePinner = null; //built instance

        /**
         * Stays null unless setSslContextParameters succeeds, in which case the client uses it
         * instead of OkHttp's default TLS setup.
         */
        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;

        private long connectTimeout = 30;
        private TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;
        private long readTimeout = 30;
        private TimeUnit readTimeoutUnit = TimeUnit.SECONDS;

        public Builder() {

        }

        /**
         * @param connectTimeout <= 0 to disable
         * @param connectTimeoutUnit
         * @return
         */
        public Builder setConnectTimeout(long connectTimeout, TimeUnit connectTimeoutUnit) {
            this.connectTimeout = connectTimeout;
            this.connectTimeoutUnit = connectTimeoutUnit;
            return this;
        }

        /**
         * @param readTimeout <= 0 to disable
         * @param readTimeoutUnit
         * @return
         */
        public Builder setReadTimeout(long readTimeout, TimeUnit readTimeoutUnit) {
            this.readTimeout = readTimeout;
            this.readTimeoutUnit = readTimeoutUnit;
            return this;
        }

        /**
         * Pins accumulate: each call adds another host pattern and its hashes to the same pinner
         * builder.
         */
        public Builder addPinnedHashes(String pattern, String... pins) {
            if (certificatePinnerBuilder == null) {
                certificatePinnerBuilder = new CertificatePinner.Builder();
            }
            certificatePinnerBuilder.add(pattern, pins);
            return this;
        }

        public Builder setSslContextParameters(KeyManager[] keyManagers, TrustManager[] trustManagers) {
            // With only key managers given, SSLContext.init falls back to the default trust
            // managers and the platform trust manager is loaded for OkHttp; with both arguments
            // null the call changes nothing.
            if (trustManagers != null || keyManagers != null) {
                try {
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(keyManagers, trustManagers, null);
                    SSLSocketFactory sslContextSocketFactory = sslContext.getSocketFactory();
                    // Only the first supplied trust manager is handed to OkHttp; if it is not an
                    // X509TrustManager, the cast failure is rethrown as IllegalArgumentException.
                    this.trustManager = (trustManagers != null ?
                            (X509TrustManager) trustManagers[0] : //use provided trust managers
                            DefaultTransportProvider.loadDefaultTrustManager()); //else the platform default
                    this.sslSocketFactory = sslContextSocketFactory;
                } catch (Throwable t) {
                    throw new IllegalArgumentException("Failed to initialize SSL", t);
                }
            } // else leave sslSocketFactory unchanged
            return this;
        }

        public DefaultTransportProvider build() {
            // The pinner is built here, so every pin added before this call is included.
            this.certificatePinner = (certificatePinnerBuilder != null ? certificatePinnerBuilder.build() : null);
            return new DefaultTransportProvider(this);
        }
    }

    /**
     * Default implementation is to use same cookie manager as defined in vm.
     */
    private final static CookieHandler sCookieManager;
    static {
        // The cookie store is fixed once per process and shared by all providers. It is the
        // VM-wide default handler if one was installed before this class loaded, otherwise a
        // private CookieManager that is not registered as the default.
        CookieHandler cookieHandler = CookieHandler.getDefault();
        sCookieManager = (cookieHandler == null ? new CookieManager() : cookieHandler);
    }

    private OkHttpClient mClient;
    /**
     * OkHttp callbacks arrive on its worker threads; this handler moves the settling of each
     * future onto the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isGetMethod(TransportRequest request) {
        return (request.getMethod().equalsIgnoreCase("GET"));
    }

    private DefaultTransportProvider(Builder builder) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // BASIC level logs only the request and response lines, which go to debug logging under
        // this class's tag.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);

        clientBuilder.addInterceptor(logging);

        clientBuilder.cookieJar(new JavaNetCookieJar(sCookieManager));

        // The constructor checks the pinner builder rather than the pinner; the two are non-null
        // together once build() has run.
        if (builder.certificatePinnerBuilder != null) {
            clientBuilder.certificatePinner(builder.certificatePinner);
        }
        if (builder.sslSocketFactory != null) {
            clientBuilder.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        }

        clientBuilder.connectTimeout(builder.connectTimeout, builder.connectTimeoutUnit)
                .readTimeout(builder.readTimeout, builder.readTimeoutUnit);

        mClient = clientBuilder.build();
    }

    //uses the default builder settings
    public DefaultTransportProvider() {
        // The default Builder has no pins and no custom socket factory, so only the 30-second
        // timeouts, logging and shared cookies apply.
        this( new DefaultTransportProvider.Builder());
    }

    /**
     * Sends via OkHttp.
     */
    @Override
    public PromiseFuture<TransportResponse, AuthenticationError> sendRequest(TransportRequest request) {
        final PromiseFuture<TransportResponse, AuthenticationError> result = new PromiseFuture<TransportResponse, AuthenticationError>();

        //GET requests are sent without a body
        RequestBody requestBody = isGetMethod(request) ? null : RequestBody.create(null, request.getBodyJson());
        Request.Builder requestBuilder = new Request.Builder()
                .url(request.getUrl())
                .method(request.getMethod(), requestBody);
        //default content type is JSON
        requestBuilder.addHeader("Content-Type", "application/json");
        // Caller headers are appended with addHeader, so a caller's own Content-Type is sent
        // alongside the JSON one rather than replacing it.
        for (TransportHeader header : request.getHeaders()) {
            requestBuilder.addHeader(header.getName(), header.getValue());
        }

        Request theRequest = requestBuilder.build();

        Call call = mClient.newCall(theRequest);

        // enqueue returns immediately; the returned future is settled later from one of the two
        // callbacks.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed to send", e);
                final AuthenticationErrorImpl error = new AuthenticationErrorImpl(AuthenticationErrorCode.Communication, e.getMessage());
                //mark SSL failures in the error data
                if (e instanceof SSLException) {
                    error.addErrorData("communication_error", "ssl");
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.reject(error);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are only logged differently; they still complete the future,
                // so callers must inspect the status.
                if (response.isSuccessful()) {
                    Log.d(TAG, "received success response: " + response.message());
                } else {
                    Log.d(TAG, "received error response: " + response.message());
                }
                final TransportResponse theResponse = new TransportResponseImpl();

                theResponse.setMethod(response.request().method());
                theResponse.setStatus(response.code());
                String bodyJson = null;
                ResponseBody body = response.body();
                // Reads the whole body into a string and always closes it; a read failure is
                // logged and leaves the body JSON unset rather than failing the request.
                try {
                    if (body != null) {
                        bodyJson = body.string();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to read body", e);
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
                if (!TextUtils.isEmpty(bodyJson)) {
                    theResponse.setBodyJson(bodyJson);
                }
                final Headers okHeaders = response.headers();
                // Headers are copied in order as one entry per name/value pair, so two Set-Cookie
                // lines become two entries; with no headers, setHeaders is not called.
                if (okHeaders.size() > 0) {
                    List<TransportHeader> transportHeaders = new ArrayList<TransportHeader>(okHeaders.size());
                    for (int i = 0; i < okHeaders.size() ; i++) {
                        TransportHeader transportHeader = new TransportHeaderImpl();
                        transportHeader.setName(okHeaders.name(i));
                        transportHeader.setValue(okHeaders.value(i));
                        transportHeaders.add(transportHeader);
                    }
                    theResponse.setHeaders(transportHeaders);
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.complete(theResponse);
                    }
                });
            }
        });

        return result;
    }

    private static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs a single X509TrustManager alongside the socket factory, so any other
            // result is rejected; the IllegalStateException is caught below and rethrown as
            // IllegalArgumentException.
            if (trustManagers.length != 1
                    || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Throwable t) {
            throw new IllegalArgumentException("Could not load default trust managers", t);
        }
    }
}
