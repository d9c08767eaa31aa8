/*
 * Receives Firebase push messages and token refreshes for the app. Each incoming message with a
 * non-empty data map is converted to a PushNotificationPayload and routed to one handler, with
 * categories checked in the order approval, publication, message, transaction, document. Handlers
 * build the intent to open, then act at once, fetch richer details from the API while the app is
 * in the foreground, or post a local notification from the payload text. A new token is handed to
 * PushNotifications for storage.
 */
package com.ixlerex.apps.pwm.wealth.notifications;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvetro.javautils.Json;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.List;

public class PushNotificationService extends FirebaseMessagingService {

    public PushNotificationService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushNotification notification = new PushNotification(remoteMessage);

        // Logs before any payload check, so messages without data still appear in the debug log.
        Logger.debug("PUSH_NOTIFICATION", Json.json(notification));

        // Messages with only a notification block and no data are not processed further here.
        if (notification.hasPayload()) {
            processPushNotification(notification.payload(PushNotificationPayload.class));
        }
    }

    private void processPushNotification(PushNotificationPayload payload) {
        // Approval is checked first, so a payload marked as approval is handled as one regardless
        // of its type field; payloads matching no category are dropped.
        if (payload.isApproval()) {
            processApprovalNotification(payload);
        } else if (payload.isPublication()) {
            processPublicationNotification(payload);
        } else if (payload.isMessage()) {
            processMessageNotification(payload);
        } else if (payload.isTransaction()) {
            processTransactionNotification(payload);
        } else if (payload.isDocument()) {
            processDocumentNotification(payload);
        }
    }

    private void processApprovalNotification(PushNotificationPayload payload) {
        Intent resultIntent = ApprovalsActivity.intent(this, true);

        // In the foreground the approvals screen opens straight away with no notification; in the
        // background a notification appears only when the payload is not silent.
        if (Wealth.isAppInForeground()) {
            // open the view immediately
            startActivity(resultIntent);
        } else if (!payload.isSilent()) {
            // Approval notifications use an empty id and fixed resource strings, ignoring the
            // payload message.
            createNotification(
                    NotificationHelper.Type.APPROVAL,
                    "",
                    getString(R.string.application_name),
                    getString(R.string.approval_push_title),
                    resultIntent);
        }
    }

    private void processPublicationNotification(PushNotificationPayload payload) {
        // Payloads lacking url, message or category are dropped without any notification.
        if (payload.isValidPublication()) {
            Intent resultIntent = SplashActivity.publicationIntent(this, payload.url, payload.publicationCategory);

            // In the foreground the publication is fetched so the notification can show its
            // category name and title. If the fetch fails, it falls back to the app name and
            // payload message, the same text used in the background. Either way a notification is
            // posted, and silent is not consulted here.
            if (Wealth.isAppInForeground()) {
                // try to get the specific publication information
                PublicationsApi.getInstance().getPublication(payload.url, new ApiRequest.ClientCallback<Publication, RequestError>() {
                    @Override
                    public void success(Publication r) {
                        createNotification(
                                NotificationHelper.Type.PUBLICATION,
                                payload.url,
                                r.getCategoryName(getApplicationContext()),
                                r.getTitle(),
                                resultIntent);
                    }

                    @Override
                    public void error(RequestError e) {
                        createNotification(
                                NotificationHelper.Type.PUBLICATION,
                                payload.url,
                                getString(R.string.application_name),
                                payload.message,
                                resultIntent);
                    }
                });
            } else {
                // use the basic information provided on the payload
                createNotification(
                        NotificationHelper.Type.PUBLICATION,
                        payload.url,
                        getString(R.string.application_name),
                        payload.message,
                        resultIntent);
            }
        }
    }

    private void processMessageNotification(PushNotificationPayload payload) {
        // Messages are not turned into notifications here; the broadcast carries the silent and
        // foreground flags so receivers decide how to present it.
        if (payload.isValidMessage()) {
            MessagingApi.sendBroadcastMessageReceived(
                    this,
                    payload.senderId,
                    payload.threadId,
                    payload.message,
                    payload.isSilent(),
                    Wealth.isAppInForeground());
        }
    }

    private void processTransactionNotification(PushNotificationPayload payload) {
        if (payload.isValidTransaction()) {
            Intent resultIntent = SplashActivity.transactionIntent(this, payload.transactionId);

            // Foreground handling looks up the bookings for the transaction and titles the
            // notification from the first booking, using its asset as the text when present and an
            // empty text otherwise. An empty result or a failed request falls back to the app name
            // and payload message.
            if (Wealth.isAppInForeground()) {
                // try to get the specific booking information
                PortfolioApi.getInstance().getBookingsByTransaction(payload.transactionId, new ApiRequest.ClientCallback<List<Booking>, RequestError>() {
                    @Override
                    public void success(List<Booking> r) {
                        if (!r.isEmpty()) {
                            Booking booking = r.get(0); // first booking is enough
                            if (booking.hasAsset()) {
                                createNotification(
                                        NotificationHelper.Type.TRANSACTION,
                                        payload.transactionId,
                                        booking.getName(getBaseContext()),
                                        booking.getAsset(),
                                        resultIntent);
                            } else {
                                createNotification(
                                        NotificationHelper.Type.TRANSACTION,
                                        payload.transactionId,
                                        booking.getName(getBaseContext()),
                                        "",
                                        resultIntent);
                            }
                        } else {
                            createNotification(
                                    NotificationHelper.Type.TRANSACTION,
                                    payload.transactionId,
                                    getString(R.string.application_name),
                                    payload.message,
                                    resultIntent);
                        }
                    }

                    @Override
                    public void error(RequestError e) {
                        createNotification(
                                NotificationHelper.Type.TRANSACTION,
                                payload.transactionId,
                                getString(R.string.application_name),
                                payload.message,
                                resultIntent);
                    }
                });
            } else {
                // use the basic information provided on the payload
                createNotification(
                        NotificationHelper.Type.TRANSACTION,
                        payload.transactionId,
                        getString(R.string.application_name),
                        payload.message,
                        resultIntent);
            }
        }
    }

    private void processDocumentNotification(PushNotificationPayload payload) {
        // Only type and message are required; the payload type is mapped to a document type whose
        // code becomes the notification id. No foreground check is made, so a notification is
        // posted whatever the app state.
        if (payload.isValidDocument()) {
            DocumentType.DocType type = DocumentType.DocType.fromType(payload.type);
            Intent resultIntent = SplashActivity.documentIntent(this, type);

            createNotification(
                    NotificationHelper.Type.DOCUMENT,
                    type.code(),
                    getString(R.string.application_name),
                    payload.message,
                    resultIntent);
        }
    }

    private void createNotification(NotificationHelper.Type type, String id, String title, String message, Intent intent) {

        // A fresh helper is built for each notification; every handler funnels through here with
        // the type, id, title, text and intent to open.
        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.create(type, id, title, message, intent);
    }

    @Override
    public void onNewToken(String token) {
        // Refreshed tokens go through the same save path used at registration.
        PushNotifications pushNotifications = new PushNotifications();
        pushNotifications.save(token);
    }
}
