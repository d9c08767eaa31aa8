/*
 * Keeps the backend session on the client side. As OkHttp's cookie jar it stores every cookie the
 * server sets, keyed by name, and returns all of them for every request regardless of URL. As an
 * interceptor it adds the app's User-Agent and Accept-Language headers. It also tracks the
 * authentication level, which starts or stops the inactivity detector. It drives logout through
 * TransmitUtils and the logout endpoint, then clears cookies and posts LogoutEvent. The same
 * cookies can be copied into a WebView's CookieManager, a header map or a plain Request.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ixlerex.apps.pwm.wealth.api.authentication.AuthenticationApi;
import com.ixlerex.apps.pwm.wealth.events.LoginEvent;
import com.ixlerex.apps.pwm.wealth.events.LogoutEvent;
import com.ixlerex.apps.pwm.wealth.helpers.InstallationHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.utils.InactivityDetector;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class is used to store cookies provided by the backend (thus providing session management).
 */
public class SessionManager implements Interceptor, CookieJar
{
    /**
     * Keyed by cookie name only, so a later cookie with the same name replaces the earlier one
     * whatever its domain or path.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<String, Cookie>();
    private int authenticationLevel = 0;
    private final InactivityDetector inactivityDetector;

    private boolean pendingLogout = false;

    public SessionManager(InactivityDetector inactivityDetector)
    {
        this.inactivityDetector = inactivityDetector;
    }

    public void login(int authenticationLevel)
    {
        setAuthenticationLevel(authenticationLevel);
        LoginEvent.post(authenticationLevel);
    }

    public synchronized void clearSession()
    {
        setAuthenticationLevel(0);
        cookies.clear();
    }

    /**
     * Both login checks need at least one stored cookie. Level 2 with an empty cookie map, for
     * example, returns false.
     */
    public boolean isLoggedInLevel2()
    {
        return !cookies.isEmpty() && authenticationLevel >= 2;
    }

    public boolean isLoggedInLevel1()
    {
        return !cookies.isEmpty() && authenticationLevel >= 1;
    }

    /**
     * Level 2 or higher runs the inactivity detector. Any lower level, including the 0 set by
     * clearSession, stops it.
     */
    private synchronized void setAuthenticationLevel(int authenticationLevel)
    {
        this.authenticationLevel = authenticationLevel;

        if (authenticationLevel >= 2)
        {
            inactivityDetector.start();
        }
        else
        {
            inactivityDetector.stop();
        }
    }

    // =====================
    // == Pending logout ==
    // =====================

    public boolean pendingLogout()
    {
        return pendingLogout;
    }

    public void pendingLogout(boolean required)
    {
        this.pendingLogout = required;
    }

    // ============
    // == Logout ==
    // ============

    public synchronized void logout(final boolean success, final boolean sessionExpired)
    {
        // logoutFinished runs on both the success and error paths of the logout call, so once
        // TransmitUtils invokes the callback, local cookies are cleared either way.
        TransmitUtils.logout(() ->
        {
            AuthenticationApi.getInstance().logout(new ApiRequest.ClientCallbackEmpty<RequestError>()
            {
                @Override
                public void success()
                {
                    logoutFinished(success, sessionExpired);
                }

                @Override
                public void error(RequestError error)
                {
                    logoutFinished(success, sessionExpired);
                }
            });
        });
    }

    private void logoutFinished(boolean success, boolean sessionExpired)
    {
        clearSession();
        LogoutEvent.post(success, sessionExpired);
    }

    // ==========================
    // == Cookies manipulation ==
    // ==========================

    public synchronized void setWebViewCookies(WebView webView)
    {
        CookieSyncManager.createInstance(webView.getContext());

        CookieManager cookieManager = CookieManager.getInstance();
        // Clears the WebView's session cookies first, then writes each stored cookie as name=value
        // for service.example.
        cookieManager.removeSessionCookie();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        for (Cookie cookie : cookies.values())
        {
            cookieManager.setCookie("service.example", String.format("%s=%s", cookie.name(), cookie.value()));
        }

        CookieSyncManager.getInstance().sync();
    }


    public Map<String, String> webviewHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Unlike getRequest, all cookies go into one Cookie header joined with "; ". Each is in
        // Cookie.toString() form, with its attributes.
        headers.put("User-Agent", new InstallationHelper().getUserAgent());
        StringBuilder cookiesBuilder = new StringBuilder();
        for(Cookie cookie : cookies.values()) {
            if(cookiesBuilder.length() != 0) {
                cookiesBuilder.append("; ");
            }
            cookiesBuilder.append(cookie.toString());
        }
        headers.put("Cookie", cookiesBuilder.toString());
        return headers;
    }

    public synchronized Request getRequest(String url)
    {
        Request.Builder request = new Request.Builder();
        request.url(url);

        for (Cookie cookie : cookies.values())
        {
            // Adds one separate Cookie header per stored cookie.
            request.addHeader("Cookie", cookie.toString());
        }

        return request.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return chain.proceed(request(chain.request()));
    }

    private Request request(Request request)
    {
        // addHeader appends rather than replaces, so a request already carrying User-Agent or
        // Accept-Language ends up with two values.
        Request.Builder builder = request.newBuilder();

        try
        {
            // we always send the app's own user agent
            builder.addHeader("User-Agent", new InstallationHelper().getUserAgent());
        }
        catch (Exception e)
        {
            // A failure building the user agent only drops that header. The request still goes
            // out.
            Logger.error(e);
        }

        // we always send the current locale
        builder.addHeader("Accept-Language", LocaleHelper.currentLocaleString());

        return builder.build();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
    {
        for (Cookie cookie : cookies)
        {
            // The url is ignored, and each cookie overwrites any stored cookie with the same name.
            this.cookies.put(cookie.name(), cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url)
    {
        // Returns a new list filled from the map's current values. The url does not filter
        // anything.
        List<Cookie> result = new ArrayList<Cookie>();
        result.addAll(cookies.values());
        return result;
    }
}
