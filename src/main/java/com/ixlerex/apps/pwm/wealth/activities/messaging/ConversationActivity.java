/*
 * Shows one chat with one contact and keeps it in step with the server. Loading is a chain of
 * callbacks: initialize resets state through loadConversation, updateActionbar fetches the
 * contact, getThreadFromContact finds that contact's thread, and loadMessages then fetches the
 * messages through updateConversation. The threadId, oldestMessageDate and newestMessageDate
 * fields are shared by paging, polling after a send, and the new-message broadcast receiver. They
 * bound which messages the next request returns. When a request fails with a login-required error,
 * the same step is retried after login instead of restarting the chain.
 */
package com.ixlerex.apps.pwm.wealth.activities.messaging;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.calvetro.androidutils.Clipboard;
import com.calvetro.androidutils.Keyboard;
import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.viewers.PhotoViewerActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetMessages;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseFragmentActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.dialog.MessagePopup;
import com.ixlerex.apps.pwm.wealth.dialog.SelectImageDialog;
import com.ixlerex.apps.pwm.wealth.events.AllMessagesReadEvent;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.helpers.DownloaderHelper;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarConversationView;
import com.ixlerex.apps.pwm.wealth.ui.views.messaging.ConversationView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as observer for both the conversation view and its action bar, so user actions arrive here
 * as callbacks.
 */
public class ConversationActivity extends BaseFragmentActivity<ConversationView, ActionbarConversationView, ConversationActivity.Parameters> implements ConversationView.ConversationViewObserver, ActionbarConversationView.ActionbarConversationViewObserver
{
    public static final String ACTIVITY_NAME = "ConversationActivity";

    /**
     * Registered in setupNewMessageReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver newMessageReceiver;
    /**
     * Stays null until getContact succeeds, and the send, update and receive paths dereference it.
     */
    private Contact recipient = null;
    /**
     * An empty string means no thread exists yet with this contact; it is filled from the first
     * sent message by setThreadId.
     */
    private String threadId = "";
    /**
     * Lower bound of what is displayed, passed as the upper limit when onPaginate asks for older
     * messages.
     */
    private DateTime oldestMessageDate = null;
    /**
     * Upper bound of what is displayed, passed as the lower limit when updateConversation asks for
     * newer messages; null means nothing is loaded yet.
     */
    private DateTime newestMessageDate = null;
    /**
     * Kept across the permission request, because the granted callback receives no arguments.
     */
    private String numberToCall = null;
    /**
     * Shared by the image and PDF save flows; a second long-press save before the permission is
     * granted overwrites the first.
     */
    private String fileNameToDownload = null;
    private String urlToDownload = null;
    /**
     * Re-entrancy guard, so only one newer-messages request is in flight at a time.
     */
    private boolean updatingConversation = false;

    /**
     * Each annotated field takes its value from the extra whose key matches the annotation, and
     * intent() writes both keys.
     */
    public static class Parameters extends BaseParameters
    {
        private final static String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";
        private final static String EXTRA_DEFAULT_MESSAGE = "EXTRA_DEFAULT_MESSAGE";

        @Parameter(EXTRA_CONTACT_ID)
        public String contactId;

        @Parameter(EXTRA_DEFAULT_MESSAGE)
        public String defaultMessage;
    }

    /**
     * Builds the launch intent; defaultMessage may be null or empty, in which case any saved draft
     * is shown instead.
     */
    public static Intent intent(Context context, String contactId, String defaultMessage)
    {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(Parameters.EXTRA_CONTACT_ID, contactId);
        intent.putExtra(Parameters.EXTRA_DEFAULT_MESSAGE, defaultMessage);
        return intent;
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this);
        // Input stays blocked until loadMessages has decided which thread to show.
        view.blockInput(true);
        String contactId = parameters.contactId;
        loadConversation(contactId);
        setupNewMessageReceiver();
    }

    private void setupNewMessageReceiver()
    {
        // The receiver runs on every matching broadcast, even while the activity is paused, until
        // onDestroy removes it.
        newMessageReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String receivedThreadId = intent.getStringExtra("EXTRA_THREAD_ID");
                boolean messageReceived = messageReceived(receivedThreadId);

                if (messageReceived)
                {
                    // Aborting an ordered broadcast stops lower-priority receivers from getting
                    // it. The message is already shown here, so nothing else handles it.
                    abortBroadcast();
                }
            }
        };

        try
        {
            IntentFilter filter = new IntentFilter("com.ixlerex.apps.pwm.wealth.messaging.MESSAGE_RECEIVED");
            // Highest allowed priority, so this receiver runs before other receivers of the same
            // ordered broadcast.
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            // From API 33 a flag is required for runtime receivers; not-exported limits delivery
            // to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                registerReceiver(newMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            else
            {
                registerReceiver(newMessageReceiver, filter);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Clears the thread state so the next fetch starts from scratch, then begins the contact,
     * thread and messages chain.
     */
    private void loadConversation(String contactId)
    {
        if (view != null)
        {
            // The view may not be created yet when this runs, hence the null check.
            view.blockInput(true);
        }

        threadId = "";
        oldestMessageDate = null;
        newestMessageDate = null;
        updateActionbar(contactId);
    }

    private void updateActionbar(final String contactId)
    {
        MessagingApi.getInstance().getContact(contactId, new ApiRequest.ClientCallback<Contact, RequestError>()
        {
            @Override
            public void success(final Contact contact)
            {
                recipient = contact;
                actionbar.updateContact(contact.getFullName(), contact.getLocalTime(context()), contact.getPhoneNumber());
                // Inactive contacts get a read-only conversation, but loading continues so history
                // is still shown.
                view.disableInput(!contact.isActive());
                if (contact.hasPictureUrl())
                {
                    view.setContactPictureUrl(contact.getPictureUrl());
                }

                // The thread lookup starts only after the contact is known, because the match uses
                // the contact's id.
                getThreadFromContact(contact);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // After login, the whole contact step is rerun with the same id.
                    requestLogin(error.scope(), () -> updateActionbar(contactId));
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    private void getThreadFromContact(final Contact contact)
    {
        MessagingApi.getInstance().getThreads(new ApiRequest.ClientCallback<List<com.ixlerex.apps.pwm.wealth.model.messaging.Thread>, RequestError>()
        {
            @Override
            public void success(List<com.ixlerex.apps.pwm.wealth.model.messaging.Thread> threads)
            {
                com.ixlerex.apps.pwm.wealth.model.messaging.Thread thread = getThreadByContactId(threads, contact.getId());
                if (thread != null)
                {
                    loadMessages(contact, thread.getId());
                }
                else
                {
                    // No existing thread is passed as an empty id, which loadMessages treats as a
                    // new conversation.
                    loadMessages(contact, "");
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getThreadFromContact(contact));
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Linear scan returning the first thread that matches the contact, or null when none does or
     * the list is empty.
     */
    private com.ixlerex.apps.pwm.wealth.model.messaging.Thread getThreadByContactId(List<com.ixlerex.apps.pwm.wealth.model.messaging.Thread> threads, String contactId)
    {
        for (com.ixlerex.apps.pwm.wealth.model.messaging.Thread thread : threads)
        {
            if (thread.isFromContact(contactId))
            {
                return thread;
            }
        }

        return null;
    }

    /**
     * Stores the chosen thread, unblocks input and clears any earlier messages before either
     * fetching or showing the empty state.
     */
    private void loadMessages(Contact contact, String threadId)
    {
        this.threadId = threadId;

        view.blockInput(false);
        view.clearMessages();

        if (!TextUtils.isEmpty(this.threadId))
        {
            Stats.messagingConversationOpen(this.threadId);
            // markAsRead is true, so once messages arrive the thread is marked read on the server.
            updateConversation(contact.getId(), this.threadId, true, false);

            // A default message passed by the caller takes precedence over the stored draft for
            // this thread.
            if (TextUtils.isEmpty(parameters.defaultMessage))
            {
                SecuredPreferences securedPreferences = new SecuredPreferences();
                view.setInputMessageText(securedPreferences.getDraftMessage(this.threadId));
            }
            else
            {
                view.setInputMessageText(parameters.defaultMessage);
            }

            // Any pending message notification for this thread is dropped, since the user is now
            // viewing it.
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notificationHelper.remove(NotificationHelper.Type.MESSAGE, this.threadId);
        }
        else
        {
            // With no thread there is nothing to fetch, so the placeholder is shown; its form
            // depends on whether the contact is support.
            view.displayEmptyMessage(contact.isSupport());
        }
    }

    @Override
    public void onPaginate()
    {
        if (!TextUtils.isEmpty(threadId))
        {
            // Requests messages up to oldestMessageDate. With no thread, only the loading
            // indicator is cleared.
            MessagingApi.getInstance().getMessages(threadId, null, oldestMessageDate, new ApiRequest.ClientCallback<GetMessages.ResultMessages, RequestError>()
            {
                @Override
                public void success(GetMessages.ResultMessages result)
                {
                    final List<Message> messages = result.messages;
                    // the first returned message is skipped
                    if (messages.size() > 1)
                    {
                        // The first entry is taken to be the message already shown at the oldest
                        // date. A result of 0 or 1 item therefore adds nothing and leaves
                        // oldestMessageDate unchanged.
                        messages.remove(0);
                        view.appendMessagesTop(messages);
                        // The last entry becomes the new lower bound, so this list is read as
                        // newest first. For example, [m10, m9, m8] with m10 already shown appends
                        // m9 and m8, and m8's date becomes oldestMessageDate.
                        Message message = messages.get(messages.size() - 1);
                        oldestMessageDate = message.getSentAt();
                    }
                    view.clearLoadingPagination();
                }

                @Override
                public void error(RequestError error)
                {
                    if (error.loginRequired())
                    {
                        requestLogin(error.scope(), () -> onPaginate());
                    }
                    else
                    {
                        view.clearLoadingPagination();
                        showErrorDialog(error);
                    }
                }
            });
        }
        else
        {
            view.clearLoadingPagination();
        }
    }

    @Override
    public void onCameraClick()
    {
        SelectImageDialog.instance(new SelectImageDialog.SelectImageDialogListener()
        {
            @Override
            public void onPhotoLibrary()
            {
                // Both choices open the same camera screen with one result code and differ only in
                // the mode passed in the intent, so onActivityResult handles them alike.
                startActivityForResult(ConversationCameraActivity.intent(context(), IntentRequest.MESSAGING_IMAGE_GALLERY), IntentRequest.MESSAGING_IMAGE_CAMERA);
            }

            @Override
            public void onTakePhoto()
            {
                startActivityForResult(ConversationCameraActivity.intent(context(), IntentRequest.MESSAGING_IMAGE_PHOTO), IntentRequest.MESSAGING_IMAGE_CAMERA);
            }
        }).display(this);
    }

    @Override
    public void onInputMessageChange(CharSequence text)
    {
        // Drafts are keyed by thread id, so nothing is saved before the conversation has a thread.
        if (!TextUtils.isEmpty(threadId))
        {
            SecuredPreferences securedPreferences = new SecuredPreferences();
            securedPreferences.saveDraftMessage(threadId, text);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentRequest.MESSAGING_IMAGE_CAMERA)
        {
            if (resultCode == RESULT_OK)
            {
                // Only a successful result is handled; a cancelled pick does nothing.
                String imagePath = data.getStringExtra("EXTRA_IMAGE_PATH");

                // Posting to the main looper runs the send after onActivityResult returns instead
                // of inside it.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    sendMessageImage(imagePath);
                });
            }
        }
    }

    /**
     * Fetches messages newer than newestMessageDate and appends them at the bottom. markAsRead
     * tells the server the thread was read, and isAfterSendMessage flags the fetched messages as
     * new.
     */
    private void updateConversation(final String contactId, final String threadId, final boolean markAsRead, final boolean isAfterSendMessage)
    {
        // A call made while another is in flight is dropped, not queued. The flag is cleared on
        // every callback path.
        if (!updatingConversation)
        {
            updatingConversation = true;

            MessagingApi.getInstance().getMessages(threadId, newestMessageDate, null, new ApiRequest.ClientCallback<GetMessages.ResultMessages, RequestError>()
            {
                @Override
                public void success(GetMessages.ResultMessages resultMessages)
                {
                    List<Message> messages = resultMessages.messages;
                    if (!messages.isEmpty())
                    {
                        // The reversal puts the oldest message first, so that index 0 and the last
                        // index below give the oldest and newest dates.
                        Collections.reverse(messages);

                        if (isAfterSendMessage)
                        {
                            for (int i = 0; i < messages.size(); i++)
                            {
                                Message message = messages.get(i);
                                message.setIsNew(true);
                            }
                        }

                        // The lower bound can return the message already shown at
                        // newestMessageDate again, and the filter removes it.
                        List<Message> filteredMessages = filterMessages(messages);

                        if (!filteredMessages.isEmpty())
                        {
                            view.appendMessagesBottom(filteredMessages);

                            // Set only on the first load. Later fetches add newer messages and
                            // must not move the paging bound.
                            if (oldestMessageDate == null)
                            {
                                Message oldestMessage = filteredMessages.get(0);
                                oldestMessageDate = oldestMessage.getSentAt();
                            }

                            Message newestMessage = filteredMessages.get(filteredMessages.size() - 1);
                            newestMessageDate = newestMessage.getSentAt();

                            // Read status is sent only when something new was actually appended.
                            if (markAsRead)
                            {
                                markAllMessageAsRead(contactId, threadId);
                            }
                        }
                    }
                    else
                    {
                        // An empty result on the first fetch leaves the placeholder showing;
                        // recipient is set by this point because the contact loaded before any
                        // thread fetch.
                        view.displayEmptyMessage(recipient.isSupport());
                    }

                    updatingConversation = false;
                }

                @Override
                public void error(RequestError error)
                {
                    if (error.loginRequired())
                    {
                        // The flag is cleared before the retry; otherwise the retried call would
                        // see it set and return at once.
                        updatingConversation = false;
                        requestLogin(error.scope(), () -> updateConversation(contactId, threadId, markAsRead, isAfterSendMessage));
                    }
                    else
                    {
                        updatingConversation = false;
                        showErrorDialog(error);
                    }
                }
            });
        }
    }

    /**
     * Keeps every message whose send time differs from newestMessageDate. While that date is null,
     * a Joda equals check against null is false, so all messages are kept.
     */
    private List<Message> filterMessages(List<Message> messages)
    {
        List<Message> filteredMessages = new ArrayList<>();

        for (Message message : messages)
        {
            if (!message.getSentAt().equals(newestMessageDate))
            {
                filteredMessages.add(message);
            }
        }

        return filteredMessages;
    }

    @Override
    public void onSendMessage(String message)
    {
        sendMessageText(message);
    }

    @Override
    public void onMessageSelected(Message message)
    {
        if (message.isImage())
        {
            startActivity(PhotoViewerActivity.intent(this, message.getUrl()));
        }
        else if (message.isPdf())
        {
            String fileName = message.getAssetName();
            String url = message.getUrl();

            downloadPdf(fileName, url);
        }
    }

    private void downloadPdf(String fileName, String url)
    {
        DownloaderHelper.downloadFile(fileName, url, this, new DownloaderHelper.FileDownloadListener()
        {
            @Override
            public void onFileDownloaded(byte[] bytes, String fileName)
            {
                try
                {
                    // An empty download counts as a failure, the same as the viewer failing to
                    // open the file.
                    if (bytes.length == 0 || !openPdf(fileName, bytes))
                    {
                        displayErrorOpeningPdf();
                    }
                }
                catch (Exception e)
                {
                    displayErrorOpeningPdf();
                    Logger.error(e);
                }
            }

            @Override
            public void onDownloadFail()
            {
                displayErrorOpeningPdf();
            }
        });
    }

    private boolean openPdf(String fileName, byte[] bytes) throws IOException
    {
        return IntentHelper.openPdf(this, this, fileName, bytes);
    }

    private void displayErrorOpeningPdf()
    {
        showUnknownError();
    }

    @Override
    public void onMessageSelectedLong(Message message, View view, View anchorView)
    {
        // The popup menu is anchored to the bubble inside the row, while anchorView is passed
        // through as given.
        View anchorMenu = view.findViewById(R.id.message_container);

        if (message.isPdf())
        {
            showPopupPdf(message, anchorMenu, anchorView);
        }
        else if (message.isImage())
        {
            showPopupImage(message, anchorMenu, anchorView);
        }
        else if (message.isText())
        {
            showPopupText(message, anchorMenu, anchorView);
        }
    }

    private void showPopupText(final Message message, View anchorMenu, View anchorView)
    {
        final MessagePopup popup = new MessagePopup();
        popup.showPopupText(this, anchorMenu, anchorView, () -> {
            String content = message.getContent();
            new Clipboard(getApplicationContext()).copy(content);
        });
    }

    private void showPopupImage(final Message message, View anchorMenu, View anchorView)
    {
        final MessagePopup popup = new MessagePopup();
        popup.showPopupImage(this, anchorMenu, anchorView, () -> {
            String fileName = message.getAssetName();
            String url = message.getUrl();
            saveImageToDisk(fileName, url);
        });
    }

    private void showPopupPdf(final Message message, View anchorMenu, View anchorView)
    {
        final MessagePopup popup = new MessagePopup();
        popup.showPopupImage(this, anchorMenu, anchorView, () -> {
            String fileName = message.getAssetName();
            String url = message.getUrl();
            saveFileToDisk(fileName, url);
        });
    }

    private void saveFileToDisk(String name, String url)
    {
        // The name and URL are stored before the permission request, because the granted callback
        // reads them from fields.
        fileNameToDownload = name;
        urlToDownload = url;

        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_SAVE_FILE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnPermissionGranted(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode = IntentRequest.REQUEST_SAVE_FILE_PERMISSION)
    public void onPermissionsSaveFileGranted()
    {
        // Runs only when the permission matching REQUEST_SAVE_FILE_PERMISSION is granted; a denial
        // leaves the stored name and URL unused.
        DownloaderHelper.downloadFile(fileNameToDownload, urlToDownload, this, new DownloaderHelper.FileDownloadListener()
        {
            @Override
            public void onFileDownloaded(byte[] bytes, String fileName)
            {
                if (bytes.length > 0)
                {
                    AssetHelper assetHelper = new AssetHelper(context());
                    assetHelper.savePdfInDisk(fileName, bytes);
                }
                else
                {
                    displayErrorOpeningPdf();
                }
            }

            @Override
            public void onDownloadFail()
            {
                displayErrorOpeningPdf();
            }
        });
    }

    private void saveImageToDisk(String name, String url)
    {
        fileNameToDownload = name;
        urlToDownload = url;

        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_SAVE_IMAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnPermissionGranted(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode = IntentRequest.REQUEST_SAVE_IMAGE_PERMISSION)
    public void onPermissionsSaveImageGranted()
    {
        // The dialog appears only when loading actually starts and closes on every outcome:
        // failure, completion or cancellation.
        final LoadingDialog loadingDialog = LoadingDialog.newDownloadingDialog();

        Wealth.imageHelper().loadImage(urlToDownload, new ImageHelper.ImageLoadingListener()
        {
            @Override
            public void onLoadingStarted(String imageUri, View view)
            {
                loadingDialog.display(dialogDisplayer());
            }

            @Override
            public void onLoadingFailed(String imageUri, View view)
            {
                loadingDialog.close();
                showUnknownError();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                loadingDialog.close();

                AssetHelper assetHelper = new AssetHelper(context());
                // Reads fileNameToDownload at completion time, so a later save request made before
                // this finishes would change the saved name.
                assetHelper.saveImageInDisk(fileNameToDownload, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view)
            {
                loadingDialog.close();
            }
        });
    }

    private void sendMessageImage(final String imagePath)
    {
        // Input stays blocked until the server answers, which prevents a second send.
        view.blockInput(true);
        final LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();
        loadingDialog.display(this);

        File file = new File(imagePath);
        MessagingApi.getInstance().sendMessage(recipient.getId(), file, new ApiRequest.ClientCallback<Message, RequestError>()
        {
            @Override
            public void success(Message message)
            {
                loadingDialog.close();
                view.blockInput(false);
                // For a new conversation, the first sent message supplies the thread id that the
                // update below and the draft saving need.
                setThreadId(message);
                updateConversation(recipient.getId(), threadId, false, true);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> sendMessageImage(imagePath));
                }
                else
                {
                    loadingDialog.close();
                    view.blockInput(false);
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Only the first thread id is adopted; an existing one is never replaced.
     */
    private void setThreadId(Message message)
    {
        if (TextUtils.isEmpty(this.threadId))
        {
            this.threadId = message.getThreadId();
        }
    }

    private void sendMessageText(final String content)
    {
        view.blockInput(true);
        final LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();
        loadingDialog.display(this);

        MessagingApi.getInstance().sendMessage(recipient.getId(), content, new ApiRequest.ClientCallback<Message, RequestError>()
        {
            @Override
            public void success(Message message)
            {
                loadingDialog.close();
                setThreadId(message);
                view.blockInput(false);
                // The input is cleared only after the server accepts the message, so failed text
                // stays for another try.
                view.clearInput();
                // Fetches from newestMessageDate, so the just-sent message appears through the
                // normal update path. It is not marked as new.
                updateConversation(recipient.getId(), threadId, false, false);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> sendMessageText(content));
                }
                else
                {
                    loadingDialog.close();
                    view.blockInput(false);
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Returns true only when the broadcast is for the thread on screen. An empty local thread
     * never equals a non-empty incoming id, so new conversations let the broadcast continue.
     */
    private boolean messageReceived(String receivedThreadId)
    {
        // TextUtils.equals treats two nulls as equal and one null as unequal, without throwing.
        if (TextUtils.equals(threadId, receivedThreadId))
        {
            updateConversation(recipient.getId(), threadId, true, false);
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notificationHelper.remove(NotificationHelper.Type.MESSAGE, threadId);
            return true;
        }
        else
        {
            return false;
        }
    }

    private void markAllMessageAsRead(final String contactId, String messageThreadId)
    {
        MessagingApi.getInstance().markAllMessagesAsRead(messageThreadId, new ApiRequest.ClientCallbackEmpty<RequestError>()
        {
            @Override
            public void success()
            {
                AllMessagesReadEvent.post(contactId);
            }

            // A failure is ignored and no read event is posted, so other screens keep their unread
            // state.
            @Override
            public void error(RequestError error)
            {

            }
        });
    }

    @Override
    public void onBack()
    {
        finish();
    }

    @Override
    public void onButtonCall(String number)
    {
        // Kept for the granted callback, which dials whatever number was stored last.
        numberToCall = number;

        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        Stats.callRelationshipManager();
        IntentHelper.callNumber(this, this, numberToCall);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Hides the keyboard before the screen goes to the background, so it is not left open over
        // another screen.
        Keyboard keyboard = new Keyboard(Wealth.context());
        keyboard.hide(view.view());
    }

    @Override
    protected void onDestroy()
    {
        // The receiver may not be registered, because registration can fail and is caught, and
        // unregistering an unknown receiver throws, hence the try.
        try
        {
            unregisterReceiver(newMessageReceiver);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }

        super.onDestroy();
    }

    @Override
    protected ConversationView viewInstance()
    {
        return new ConversationView(this);
    }

    @Override
    protected ActionbarConversationView actionbarInstance()
    {
        return new ActionbarConversationView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    protected int fragmentContainerId()
    {
        return R.id.content_frame;
    }
}
