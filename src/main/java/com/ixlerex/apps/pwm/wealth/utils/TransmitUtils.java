/*
 * Static helpers around the TransmitSDK singleton. They hold string keys for policies, parameters,
 * forms and rejection fields, a JSON parameter builder, and calls for login, logout, cancelling
 * the running flow and wiping SDK data. The first bound user id from the SDK serves as the
 * username for authentication and is compared with the registered username in SecuredPreferences.
 * The two setupPinning variants install a transport provider that pins public-key hashes, one from
 * certificates in assets and one from pins in Environment. Most SDK calls catch and log exceptions
 * instead of passing them up.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.environments.Environment;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultTransportProvider;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.CertificatePinner;

import okio.ByteString;

import org.json.JSONObject;

public class TransmitUtils
{
    public static final String PARAMETER_REGISTER = "register";
    public static final String PARAMETER_ENABLE = "pushNotificationForMobileApprovalsEnabled";
    public static final String PARAMETER_TYPE = "type";
    public static final String PARAMETER_TYPE_FINGERPRINT = "fingerprint";
    public static final String PARAMETER_TYPE_DEVICEBIOMETRICS = "devicebiometrics";
    public static final String PARAMETER_OLD_PASSWORD = "oldPassword";
    public static final String PARAMETER_NEW_PASSWORD = "newPassword";
    public static final String PARAMETER_USER_LANGUAGE = "userLanguage";
    public static final String PARAMETER_SCOPE = "scope";
    public static final String PARAMETER_METHOD = "method";
    public static final String PARAMETER_PROMPT = "prompt";
    public static final String PARAMETER_AUTH_METHOD = "authenticationMethod";

    public static final String PARAMETER_DAUTH = "dauth";

    public static final String POLICY_BIOMETRICS = "biometricRegistration";
    public static final String POLICY_CHANGE_PASSWORD = "changePassword";
    public static final String POLICY_LOGIN = "login";
    public static final String POLICY_ONBOARD_NEW_DEVICE = "qrCodeDeviceOnboarding";
    public static final String POLICY_GET_APPROVAL_NOTIFICATION = "getApprovalNotificationSetting";
    public static final String POLICY_SET_APPROVAL_NOTIFICATION = "setApprovalNotificationSetting";

    public static final String REJECTION_REASON_KEY = "rejection_reason";
    public static final String REJECTION_REASON_ACCOUNT_LOCKED = "account_locked";
    public static final String REJECTION_REASON_LOCK_SCREEN_DISABLED = "screen_lock_disabled";
    public static final String REJECTION_CLIENT_CALL_CENTER_KEY = "client_call_center_number";
    public static final String REJECTION_NEXT_ACTION_KEY = "next_action";
    public static final String REJECTION_NEXT_ACTION_RETRY = "retry";
    public static final String REJECTION_DATA = "data";
    public static final String REJECTION_REASON = "reason";

    public static final String CLIENT_CALL_CENTER_NUMBER = "+41 55 555 0100";

    public static final String FORM_CHANGE_PASSWORD = "change_password";
    public static final String FORM_CHOSE_AUTH_METHOD = "choose_authentication_method_form";

    public static final String TOKEN_ENABLED = "tokenMethodEnabled";
    public static final String BANKER_ENABLED = "emergencyCodeMethodEnabled";
    public static final String DEVICE_ENABLED = "emergencyQRMethodEnabled";
    public static final String QRCODE_ENABLED = "qrcodeMethodEnabled";

    public static final String QRCODE_PNG_64 = "qrcode_png_base64";
    public static final String QRCODE_EXPIRATION_TIME = "expiration_time_stamp";

    public static final Integer RESPONSE_INPUT_CONTINUE = 0;
    public static final Integer RESPONSE_INPUT_CANCEL = -1;
    public static final Integer RESPONSE_INPUT_RETRY = 1;

    /**
     * toString gives the code, not the constant name. TOKEN and BANKER share "token", so the code
     * alone cannot tell them apart, while name() and valueOf still can.
     */
    public enum MethodType
    {
        TOKEN("token"),
        CODE("code"),
        BANKER("token"),
        QRCODE("qrcode"),
        DAUTH("dauth");

        private final String code;

        MethodType(String code)
        {
            this.code = code;
        }

        @Override
        public String toString()
        {
            return code;
        }
    }

    /**
     * Takes the first id the SDK reports as bound, or the empty string when none is bound.
     */
    public static String boundedUser()
    {
        List<String> list = TransmitSDK.getInstance().getBoundUserIds();
        return list.isEmpty() ? "" : list.get(0);
    }

    /**
     * True only when a user is bound and that id equals the stored registered username exactly.
     * The stored name is trimmed and lowercased on read, so a bound id with upper-case letters or
     * outer spaces never matches. With no registration stored, the comparison is against "" and
     * gives false.
     */
    public static boolean hasUserRegistered()
    {
        String username = boundedUser();
        SecuredPreferences preferences = new SecuredPreferences();
        return !TextUtils.isEmpty(username) && TextUtils.equals(username, preferences.getRegisteredUsername());
    }

    public static boolean requiresSession(AuthenticationError ex)
    {
        return ex.getErrorCode() == AuthenticationErrorCode.SessionRequired;
    }

    /**
     * Groups policy rejection with app implementation, internal and communication failures; every
     * other code counts as not a policy error.
     */
    public static boolean isPolicyError(AuthenticationErrorCode errorCode)
    {
        return (errorCode == AuthenticationErrorCode.PolicyRejection) ||
                (errorCode == AuthenticationErrorCode.AppImplementation) ||
                (errorCode == AuthenticationErrorCode.Internal) ||
                (errorCode == AuthenticationErrorCode.Communication);
    }

    /**
     * With lvl1 true and an existing level 1 login, the login policy runs inside the current
     * session via invokePolicy. In every other case the session is cleared first and a fresh
     * authenticate starts for the bound user, which is "" when none is bound. The parameters carry
     * the scope code and the current locale string.
     */
    public static PromiseFuture<AuthenticationResult, AuthenticationError> loginPromise(RegistrationLoginActivity.Scope scope, boolean lvl1)
    {
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        JSONObject parameters = new Parameters().put(PARAMETER_SCOPE, scope.code()).userLanguage().build();
        String username = boundedUser();

        SessionManager sessionManager = Wealth.sessionManager();
        sessionManager.isLoggedInLevel1();
        sessionManager.isLoggedInLevel2();

        if (lvl1 && sessionManager.isLoggedInLevel1())
        {
            return sdk.invokePolicy(POLICY_LOGIN, parameters, new HashMap<>());
        }
        else
        {
            sessionManager.clearSession();
            return sdk.authenticate(username, POLICY_LOGIN, parameters, new HashMap<>());
        }
    }

    /**
     * Fluent builder over one JSONObject. Each put logs and skips any value JSONObject rejects, so
     * build returns whatever succeeded. build hands out the live object, so later puts on the same
     * builder change it too.
     */
    public static class Parameters
    {
        private final JSONObject params;

        public Parameters()
        {
            params = new JSONObject();
        }

        public Parameters put(String name, String value)
        {
            try
            {
                params.put(name, value);
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            return this;
        }

        public Parameters put(String name, boolean value)
        {
            try
            {
                params.put(name, value);
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            return this;
        }

        /**
         * Adds the current locale string from LocaleHelper under userLanguage.
         */
        public Parameters userLanguage()
        {
            try
            {
                params.put(PARAMETER_USER_LANGUAGE, LocaleHelper.currentLocaleString());
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            return this;
        }

        public JSONObject build()
        {
            return params;
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether SDK data was cleared.
     */
    public static void clearData()
    {
        try
        {
            TransmitSDK.getInstance().clearAllData();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * The callback runs when logout completes, when it is rejected, and when the SDK throws before
     * a future exists, so callers can continue in all three outcomes. A null callback is skipped.
     */
    public static void logout(final Runnable callback)
    {
        try
        {
            TransmitSDKXm transmitSDK = TransmitSDK.getInstance();
            ObservableFuture<Boolean, AuthenticationError> future = transmitSDK.logout();

            future.addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>()
            {
                @Override
                public void onComplete(Boolean value)
                {
                    if (callback != null)
                    {
                        callback.run();
                    }
                }

                @Override
                public void onReject(AuthenticationError error)
                {
                    Logger.debug("LOGOUT: onReject " + error.getMessage());

                    if (callback != null)
                    {
                        callback.run();
                    }
                }
            });
        }
        catch (Exception e)
        {
            Logger.error(e);

            if (callback != null)
            {
                callback.run();
            }
        }
    }

    public static void cancelFlow()
    {
        try
        {
            TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Reads certificates from assets under a fixed path; if none are found, the SDK's transport
     * provider is left unchanged. Each certificate yields Base64 SHA-1 and SHA-256 hashes of its
     * encoded public key, prefixed sha1/ and sha256/, plus OkHttp's own pin string. All three are
     * pinned for every name returned by domains(). The provider is installed even if no
     * certificate produced a domain.
     */
    public static void setupPinning(Context context, TransmitSDKXm sdk)
    {
        final String TRANSMIT_CERTIFICATES_PATH = "certificates/transmit/prod";

        AssetHelper assetHelper = new AssetHelper(context);
        X509Certificate[] certificates = assetHelper.certificates(TRANSMIT_CERTIFICATES_PATH);

        if (certificates.length > 0)
        {
            DefaultTransportProvider.Builder builder = new DefaultTransportProvider.Builder();

            for (X509Certificate certificate : certificates)
            {
                // getEncoded of the public key gives its full encoded key structure, so the hashes
                // cover the key rather than the whole certificate.
                ByteString byteString = ByteString.of(certificate.getPublicKey().getEncoded());
                String pin1 = "sha1/" + byteString.sha1().base64();
                String pin2 = "sha256/" + byteString.sha256().base64();

                String pin3 = CertificatePinner.pin(certificate);

                for (String domain : domains(certificate))
                {
                    builder.addPinnedHashes(domain, pin1, pin2, pin3);
                }
            }

            sdk.setTransportProvider(builder.build());
        }
    }

    /**
     * Pins the hashes from Environment.Transmit.PUBLIC_KEY_PINS for one fixed host and replaces
     * the SDK transport provider unconditionally.
     */
    public static void setupPinning(TransmitSDKXm sdk)
    {
        DefaultTransportProvider.Builder builder = new DefaultTransportProvider.Builder();
        builder.addPinnedHashes("try.example", Environment.Transmit.PUBLIC_KEY_PINS);

        sdk.setTransportProvider(builder.build());
    }

    /**
     * Subject alternative name entries are [type, value] lists. Only String values are kept, so
     * the Integer type is skipped. Without any SANs, the CN of the subject DN is used instead. On
     * error, whatever was gathered so far is returned, possibly nothing, and then that certificate
     * adds no pins.
     */
    private static List<String> domains(X509Certificate certificate)
    {
        List<String> list = new ArrayList<>();

        try
        {
            Collection<List<?>> collection = certificate.getSubjectAlternativeNames();

            if (collection != null)
            {
                for (List<?> listCert : collection)
                {
                    for (Object item : listCert)
                    {
                        if (item instanceof String)
                        {
                            list.add(item.toString());
                        }
                    }
                }
            }
            else
            {
                // Example: the subject name "CN=api,O=Org" splits into "CN=api" and "O=Org". Only
                // the first field's key matches, so "api" is added.
                String[] dn = certificate.getSubjectDN().getName().split(",");

                for (String field : dn)
                {
                    String[] keyValue = field.split("=");

                    if (keyValue[0].equals("CN"))
                    {
                        list.add(keyValue[1].trim());
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }

        return list;
    }
}
