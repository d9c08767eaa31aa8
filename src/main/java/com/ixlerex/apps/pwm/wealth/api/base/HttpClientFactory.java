/*
 * Builds the OkHttp clients used for backend calls. create wires the session manager in as
 * interceptor and cookie jar and adds an interceptor that retargets URLs through backendUrl. setup
 * then adds public-key pins read from bundled assets, one timeout for connect, read and write, and
 * a 10 MB disk cache. get() builds one client with the 20-second default on first use and returns
 * that instance afterwards, while get(int) and create make a new client on every call.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.io.File;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import okio.ByteString;

public class HttpClientFactory
{
    private final static String CERTIFICATES_PATH = "certificates/backend/";
    /**
     * Seconds. Used by get(), and by get(int) when it is passed 0.
     */
    private static final int TIMEOUT = 20;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of response cache.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024; // 10 MB

    /**
     * Shared instance built lazily by get() under the class lock. get(int) and create never read
     * or set it.
     */
    private static OkHttpClient defaultClient;

    /**
     * Pins come from the certificate and public-key assets under certificatesPath. The same
     * timeout value applies to connecting, reading and writing.
     */
    private void setup(OkHttpClient.Builder builder, String certificatesPath, int timeout)
    {
        AssetHelper manager = new AssetHelper(Wealth.context());

        setupPinning(builder, manager.certificates(certificatesPath), manager.publicKeys(certificatesPath));

        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);

        setupCache(builder);
    }

    private void setupCache(OkHttpClient.Builder builder)
    {
        AssetHelper manager = new AssetHelper(Wealth.context());
        File directory = manager.getCacheDir();
        builder.cache(new Cache(directory, CACHE_SIZE));
    }

    /**
     * Installs a trust manager that accepts a server chain only when at least one of its
     * certificates equals one of the given certificates. It also installs a hostname verifier that
     * accepts only service.example. If the SSL context cannot be set up, the error is logged and
     * the builder keeps its default TLS settings.
     */
    private void setupCertificates(OkHttpClient.Builder builder, final X509Certificate[] certificates)
    {
        // Create a trust manager that only accepts server chains containing one of the given certificates
        final TrustManager[] trustManagers = new TrustManager[]{
            new X509TrustManager()
            {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                {

                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
                {
                    if (chain != null && certificates != null)
                    {
                        for (X509Certificate certificate : chain)
                        {
                            for (X509Certificate trusted : certificates)
                            {
                                if (certificate.equals(trusted))
                                {
                                    return;
                                }
                            }
                        }
                    }

                    // Reached with a null chain, null certificates, or no equal pair between them.
                    throw new CertificateException("Untrusted server certificate");
                }

                @Override
                public X509Certificate[] getAcceptedIssuers()
                {
                    return certificates;
                }
            }
        };

        try
        {
            // Install the trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with our trust manager
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            builder.hostnameVerifier((hostname, session) ->
            {
                // Exact comparison, so a subdomain such as api.service.example is rejected.
                return TextUtils.equals("service.example", hostname);
            });
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * OkHttp accepts a connection to service.example when any pin matches a public key in the
     * server's chain. Each certificate adds SHA-1 and SHA-256 pins of its encoded public key plus
     * OkHttp's own pin for it. Each bundled key spec adds SHA-1 and SHA-256 pins. Hosts other than
     * service.example carry no pins.
     */
    private void setupPinning(OkHttpClient.Builder builder, Certificate[] certificates, X509EncodedKeySpec[] publicKeys)
    {
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();

        // we add all the possible certificates to validate
        for (Certificate certificate : certificates)
        {
            ByteString publicKey = ByteString.of(certificate.getPublicKey().getEncoded());

            // we validate the SHA1 hash of the certificates
            pinnerBuilder.add("service.example", "sha1/" + publicKey.sha1().base64());

            // we validate the SHA256 hash of the certificates
            pinnerBuilder.add("service.example", "sha256/" + publicKey.sha256().base64());

            // OkHttp public certificate hash
            pinnerBuilder.add("service.example", CertificatePinner.pin(certificate));
        }

        // we add all the possible public keys to validate
        for (X509EncodedKeySpec publicKey : publicKeys)
        {
            ByteString publicKeyBinary = ByteString.of(publicKey.getEncoded());

            // we validate the SHA1 hash of the public keys
            pinnerBuilder.add("service.example", "sha1/" + publicKeyBinary.sha1().base64());

            // we validate the SHA256 hash of the public keys
            pinnerBuilder.add("service.example", "sha256/" + publicKeyBinary.sha256().base64());
        }

        builder.certificatePinner(pinnerBuilder.build());
    }

    public static OkHttpClient get(int timeout)
    {
        // 0 selects the default. For example, get(0) builds a client with 20-second timeouts and
        // get(60) one with 60-second timeouts, each a new instance.
        return HttpClientFactory.create(timeout == 0 ? TIMEOUT : timeout);
    }

    public synchronized static OkHttpClient get()
    {
        // Runs under the class lock, so concurrent first callers do not each build a client.
        if (defaultClient == null)
        {
            defaultClient = HttpClientFactory.create(TIMEOUT);
        }

        return defaultClient;
    }

    public static OkHttpClient create(int timeout)
    {
        HttpClientFactory factory = new HttpClientFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The session manager serves both as interceptor and as cookie jar, so the cookies it
        // stores are the ones sent back.
        SessionManager sessionManager = Wealth.sessionManager();
        builder.addInterceptor(sessionManager);
        builder.cookieJar(sessionManager);
        // Retargets every request when the wealth.backend property is set (see backendUrl).
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(backendUrl(chain.request().url().toString())).build()));

        // Pins are loaded from the certificates/backend/prod assets.
        factory.setup(builder, "certificates/backend/prod", timeout);

        return builder.build();
    }

    /**
     * With the system property wealth.backend set (e.g. "http://127.0.0.1:8089"), any URL is sent
     * to that scheme, host and port instead, keeping its path and query. Unset, URLs stay as
     * written.
     */
    public static String backendUrl(String url)
    {
        String backend = System.getProperty("wealth.backend");
        HttpUrl target = backend != null ? HttpUrl.parse(backend) : null;
        HttpUrl source = HttpUrl.parse(url);

        if (target == null || source == null)
        {
            return url;
        }

        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private static void logRetrofit(String message)
    {
        Logger.debug("RETROFIT_LOG", message);
    }
}
