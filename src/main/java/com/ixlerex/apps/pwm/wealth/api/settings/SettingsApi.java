/*
 * Gives the app one shared entry point to the settings endpoints: global settings, notification
 * settings, push token, feature list and QR access code. getInstance builds the single instance on
 * its first call. The constructor creates one Retrofit adapter and binds each endpoint object to a
 * service interface generated from that adapter. Each public verb passes its arguments and
 * callback straight to the matching endpoint's execute, so results and errors arrive only through
 * the callback. The string constants name content and notification categories; this class does not
 * read them.
 */
package com.ixlerex.apps.pwm.wealth.api.settings;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest.ClientCallback;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest.ClientCallbackEmpty;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.DeletePushToken;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.GetFeatures;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.GetQrCode;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.GetSettingsGlobal;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.GetSettingsNotifications;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.SetPushToken;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.SetSettingsGlobal;
import com.ixlerex.apps.pwm.wealth.api.settings.endpoints.SetSettingsNotifications;
import com.ixlerex.apps.pwm.wealth.model.settings.NotificationGeneric;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsNotifications;

import java.util.List;

import retrofit2.Retrofit;

public class SettingsApi extends ApiBase
{
    // enums
    public enum SettingsSectionType
    {
        SECURITY, NOTIFICATIONS, LANGUAGE, LOGIN, MESSAGING, PUBLICATIONS, ENROLL_NEW_DEVICE
    }

    // type categories
    public static final String DOCUMENT_AUDITREPORT = "DOCUMENT.ARCHIVED_DOC";
    public static final String DOCUMENT_BANKREPORT = "DOCUMENT.BANK_REPORT";
    public static final String DOCUMENT_TAXREPORTING = "DOCUMENT.TAX_REPORTING";
    public static final String DOCUMENT_LETTER = "DOCUMENT.LETTER";
    public static final String DOCUMENT_ADVICE = "DOCUMENT.ADVICE";
    public static final String TRANSACTION_INCOME = "TRANSACTION.INCOME_OTHERS";
    public static final String TRANSACTION_DEPOSITS = "TRANSACTION.DEPOSITS_WITHDRAWALS";
    public static final String TRANSACTION_INVESTMENTS = "TRANSACTION.INVESTMENTS";
    public static final String TRANSACTION_SECURITIES = "TRANSACTION.SECURITIES_EVENTS";
    public static final String PUBLICATION_FINANCIAL_VIEWS = "PUBLICATION.FINANCIAL_VIEWS";
    public static final String SECURE_MESSAGE = "SECUREMESSAGE";

    // singleton
    private static SettingsApi instance = null;

    // endpoints
    private final GetSettingsGlobal getSettingsGlobal;
    private final SetSettingsGlobal setSettingsGlobal;
    private final GetSettingsNotifications getSettingsNotifications;
    private final SetSettingsNotifications setSettingsNotifications;
    private final SetPushToken setPushToken;
    private final DeletePushToken deletePushToken;
    private final GetFeatures getFeatures;
    private final GetQrCode getQrCode;

    // create
    private SettingsApi()
    {
        // All endpoints share this one adapter, so its base URL and whatever staticAdapter
        // configures apply to every settings request. The relative paths in each Service
        // annotation resolve against it.
        final Retrofit retrofit = staticAdapter("https://api.example");
        getSettingsGlobal = new GetSettingsGlobal(retrofit.create(GetSettingsGlobal.Service.class));
        setSettingsGlobal = new SetSettingsGlobal(retrofit.create(SetSettingsGlobal.Service.class));
        getSettingsNotifications = new GetSettingsNotifications(retrofit.create(GetSettingsNotifications.Service.class));
        setSettingsNotifications = new SetSettingsNotifications(retrofit.create(SetSettingsNotifications.Service.class));
        setPushToken = new SetPushToken(retrofit.create(SetPushToken.Service.class));
        deletePushToken = new DeletePushToken(retrofit.create(DeletePushToken.Service.class));
        getFeatures = new GetFeatures(retrofit.create(GetFeatures.Service.class));
        getQrCode = new GetQrCode(retrofit.create(GetQrCode.Service.class));
    }

    // get instance
    public static synchronized SettingsApi getInstance()
    {
        if(instance == null)
        {
            instance = new SettingsApi();
        }
        return instance;
    }

    // verbs
    public void getSettingsGlobal(ClientCallback<SettingsGlobal, RequestError> callback)
    {
        getSettingsGlobal.execute(callback);
    }
    public void setSettingsGlobal(SettingsGlobal value, ClientCallback<SettingsGlobal, RequestError> callback)
    {
        setSettingsGlobal.execute(value, callback);
    }
    public void getSettingsNotifications(ClientCallback<List<NotificationGeneric>, RequestError> callback)
    {
        getSettingsNotifications.execute(callback);
    }
    public void setSettingsNotifications(SettingsNotifications value, ClientCallbackEmpty<RequestError> callback)
    {
        setSettingsNotifications.execute(value, callback);
    }
    /**
     * The callback receives the token read back from the response body, not the value passed in.
     */
    public void setPushToken(String value, ClientCallback<String, RequestError> callback)
    {
        setPushToken.execute(value, callback);
    }
    /**
     * Takes no token argument; the DELETE request carries neither a body nor parameters.
     */
    public void deletePushToken(ClientCallbackEmpty<RequestError> callback)
    {
        deletePushToken.execute(callback);
    }
    public void getFeatures(ClientCallback<List<SettingFeature>, RequestError> callback)
    {
        getFeatures.execute(callback);
    }
    /**
     * Result carries the image string and the lifetime in seconds, as built by GetQrCode.
     */
    public void getQrCode(ClientCallback<GetQrCode.Result, RequestError> callback)
    {
        getQrCode.execute(callback);
    }
}
