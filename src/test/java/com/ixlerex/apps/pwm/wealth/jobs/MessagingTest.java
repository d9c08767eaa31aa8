/*
 * Drives the secure-messaging screens end to end from the signed-in main activity: each test signs
 * in, switches to the messaging tab, opens a contact's conversation and checks the texts, dialogs,
 * started intents and files that follow. The private steps chain together: messaging() yields the
 * main activity, open() taps a contact and returns the conversation started next, and
 * chooseImage() and sendPhoto() carry a picture from its source screen back into the conversation.
 * Assertions read the flattened on-screen texts by position, so they depend on the order in which
 * a contact row lays out its name, last message and unread count.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.daimajia.swipe.SwipeLayout;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.PhotoViewerActivity;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Secure messaging: the advisors, their conversations, messages, photos, attachments,
 * the relationship manager.
 */
public class MessagingTest extends AppTestCase
{
    /**
     * Last message the server holds for the first advisor; several tests find it in the screen
     * texts and then read its neighbours.
     */
    private static final String ANNA_LAST = "Shall we meet on Thursday at 10:00?";

    @Test
    public void theAdvisorsShowTheirLastMessageAndUnreadCount()
    {
        // In a contact row the last message sits two texts after the name and the unread count one
        // text after the message; an empty conversation puts the prompt right after the name
        // instead.
        List<String> list = texts(messaging());

        assertEquals(ANNA_LAST, list.get(list.indexOf("Anna Keller") + 2));
        assertEquals("1", list.get(list.indexOf(ANNA_LAST) + 1));
        assertEquals("fee-schedule.pdf", list.get(list.indexOf("Marc Dubois") + 2));
        assertEquals("1", list.get(list.indexOf("fee-schedule.pdf") + 1));
        assertEquals("Start a conversation", list.get(list.indexOf("Client Service Centre") + 1));
    }

    @Test
    public void readingAConversationMarksItReadOnTheServer()
    {
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        List<String> shown = texts(conversation);
        assertTrue(shown.contains(ANNA_LAST));
        assertTrue(shown.contains("Anna Keller"));

        conversation.findViewById(R.id.button_back).performClick();
        main.findViewById(R.id.navigation_item_messaging).performClick();
        settle();
        List<String> list = texts(main);
        // Once the conversation is read, the first advisor's row loses its unread count, so the
        // text after its last message is the next contact's name, and only the other contact's "1"
        // is left.
        assertEquals("Marc Dubois", list.get(list.indexOf(ANNA_LAST) + 1));
        assertEquals(1, Collections.frequency(list, "1"));
    }

    @Test
    public void aSentMessageAppearsAndTheInputEmpties()
    {
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        type(conversation, R.id.edit_conversation_message, "Thursday suits me.");
        conversation.findViewById(R.id.button_send_message).performClick();
        settle();

        // The input is emptied after the send; the tab is then reopened so the contact list is
        // fetched again and shows the new text as the last message.
        assertEquals("", ((EditText) conversation.findViewById(R.id.edit_conversation_message)).getText().toString());
        assertTrue(texts(conversation).contains("Thursday suits me."));
        main.findViewById(R.id.navigation_item_messaging).performClick();
        settle();
        assertTrue(texts(main).contains("Thursday suits me."));
    }

    @Test
    public void anEmptyMessageIsNotSent()
    {
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        conversation.findViewById(R.id.button_send_message).performClick();
        settle();

        // With nothing typed, the conversation still ends in the server's last message and no
        // dialog opens, so an empty input is dropped without any error.
        assertEquals(ANNA_LAST, last(conversation).getContent());
        assertTrue(dialogTexts().isEmpty());
    }

    @Test
    public void aPhotoFromTheGalleryIsSent() throws Exception
    {
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        Activity camera = chooseImage(conversation, "Photo library");
        // The picture screen starts the gallery picker; its intent is taken here so that the
        // result can be delivered against that same request.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real PNG written to the cache and served through the app's FileProvider authority is
        // returned as the picked picture.
        File picture = picture(new File(app.getCacheDir(), "gallery.png"));
        Uri uri = FileProvider.getUriForFile(app, "com.ixlerex.apps.pwm.wealth.fileprovider", picture);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        sendPhoto(main, conversation, camera);
    }

    @Test
    public void aPhotoFromTheCameraIsSent() throws Exception
    {
        // The camera permission is granted up front, and the test then expects the capture intent
        // to be the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        Activity camera = chooseImage(conversation, "Take photo");
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The camera app writes the picture where EXTRA_OUTPUT points: a file of the app's cache.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(app.getCacheDir(), output.getLastPathSegment()));
        // The result carries no data because the picture is read from the EXTRA_OUTPUT file
        // written just above.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        sendPhoto(main, conversation, camera);
    }

    @Test
    public void anUnreadablePictureShowsTheGalleryError()
    {
        Activity conversation = open(messaging(), "Anna Keller");
        Activity camera = chooseImage(conversation, "Photo library");
        Intent pick = shadowOf(app).getNextStartedActivity();
        // This URI names a cache file that is never written, so loading the picture fails.
        Uri gone = FileProvider.getUriForFile(app, "com.ixlerex.apps.pwm.wealth.fileprovider", new File(app.getCacheDir(), "gone.png"));
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));
        settle();

        assertTrue(dialogTexts().contains("The picture could not be loaded. Please try another one."));
        tapDialog("OK");
        // Confirming the error closes the picture screen rather than leaving it open with nothing
        // to send.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aPhotoAndAPdfOpen() throws Exception
    {
        Activity main = messaging();
        Activity conversation = open(main, "Anna Keller");
        ListView list = conversation.findViewById(R.id.list_conversation);
        // Every image message in the conversation is clicked; next() then returns the viewer that
        // was started.
        for (int i = 0; i < list.getCount(); i++)
        {
            if (((Message) list.getItemAtPosition(i)).isImage())
            {
                list.performItemClick(null, i, i);
            }
        }
        Activity viewer = next();
        assertEquals(PhotoViewerActivity.class, viewer.getClass());
        assertNotNull(((ImageView) viewer.findViewById(R.id.preview)).getDrawable());

        conversation.finish();
        conversation = open(main, "Marc Dubois");
        // Tapping the attachment name hands the PDF to an outside viewer through an intent typed
        // application/pdf, instead of opening a screen in the app.
        tap(conversation, "fee-schedule.pdf");
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The file the viewer is given: the FileProvider's cache root sits in the data folder.
        assertEquals("%PDF", head(new FileInputStream(new File(app.getDataDir(), pdf.getData().getPath()))));
    }

    @Test
    public void aPdfIsSavedAndATextCopied() throws Exception
    {
        // Storage permission is granted first so that the Save action can write to the public
        // Downloads folder checked below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity conversation = open(messaging(), "Marc Dubois");
        // Saving copies the attachment into Downloads under its own name; the copied message text
        // then lands on the system clipboard as the first clip item.
        longPress(conversation, "fee-schedule.pdf", "Save");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fee-schedule.pdf");
        assertEquals("%PDF", head(new FileInputStream(saved)));

        longPress(conversation, "Please find the fee schedule attached.", "Copy");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("Please find the fee schedule attached.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void contactingTheManagerOpensTheirConversation()
    {
        // The set-up chose the first active contact as the manager.
        Activity main = signIn();
        // The contact button lives on the portfolio page, so that tab is selected before the
        // button is tapped.
        main.findViewById(R.id.navigation_item_portfolio).performClick();
        settle();
        main.findViewById(R.id.button_contact).performClick();

        Activity conversation = next();
        assertEquals(ConversationActivity.class, conversation.getClass());
        assertTrue(texts(conversation).contains("Anna Keller"));
    }

    @Test
    public void contactingTheManagerNeedsOneAndTheNetwork()
    {
        Activity main = signIn();
        main.findViewById(R.id.navigation_item_portfolio).performClick();
        settle();
        // Removing the stored manager choice makes the button report that none is assigned, and no
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("default_manager").commit();
        main.findViewById(R.id.button_contact).performClick();
        settle();
        assertTrue(dialogTexts().contains("No relationship manager is assigned to you yet."));
        tapDialog("OK");

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // An empty capabilities set on the active network counts as offline, so the second tap
        // shows the connection error and starts nothing, as the final check proves.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        main.findViewById(R.id.button_contact).performClick();
        settle();
        assertTrue(dialogTexts().contains("No connection"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aClearedConversationIsEmpty()
    {
        Activity main = messaging();
        View row = ((ListView) main.findViewById(R.id.list_contact)).getChildAt(0);
        ((SwipeLayout) row.findViewById(R.id.swipe_layout)).open(false);
        row.findViewById(R.id.button_clear).performClick();
        settle();
        tapDialog("Delete");

        List<String> list = texts(main);
        // After the confirmation the row falls back to the empty prompt, and the conversation
        // itself holds only that prompt.
        assertEquals("Start a conversation", list.get(list.indexOf("Anna Keller") + 1));
        Activity conversation = open(main, "Anna Keller");
        assertTrue(texts(conversation).contains("Start a conversation"));
        assertFalse(texts(conversation).contains(ANNA_LAST));
    }

    @Test
    public void theChosenManagerIsChecked()
    {
        Activity main = signIn();
        main.findViewById(R.id.navigation_item_settings).performClick();
        settle();
        tap(main, "Secure messaging");
        Activity settings = next();
        // The settings list marks the current manager; a tap moves the mark, and reopening the
        // screen shows that the choice was kept.
        assertEquals("Anna Keller", checked(settings));
        tap(settings, "Marc Dubois");
        assertEquals("Marc Dubois", checked(settings));

        settings.finish();
        tap(main, "Secure messaging");
        assertEquals("Marc Dubois", checked(next()));
    }

    // ---------- Steps

    private Activity messaging()
    {
        // Signs in and switches to the messaging tab; the returned main activity stays open
        // beneath any conversation started from it.
        Activity main = signIn();
        main.findViewById(R.id.navigation_item_messaging).performClick();
        settle();
        return main;
    }

    private Activity open(Activity list, String contact)
    {
        // The tapped contact starts the conversation screen, which next() returns as the latest
        // started activity.
        tap(list, contact);
        return next();
    }

    private static Message last(Activity conversation)
    {
        ListView list = conversation.findViewById(R.id.list_conversation);
        // Reads the adapter's last item, so it also sees messages scrolled off screen; an empty
        // list would ask for position -1.
        return (Message) list.getItemAtPosition(list.getCount() - 1);
    }

    /**
     * The camera button, then the source: the screen that gets the picture.
     */
    private Activity chooseImage(Activity conversation, String source)
    {
        // The camera button opens a source dialog, and the choice made in it starts the screen
        // that previews the picture.
        conversation.findViewById(R.id.button_camera).performClick();
        settle();
        tapDialog(source);
        return next();
    }

    /**
     * Sends the previewed picture and hands it back to the conversation, which shows and lists it.
     */
    private void sendPhoto(Activity main, Activity conversation, Activity camera)
    {
        // Waits for the picture to load before Send, then delivers the preview screen's result to
        // the conversation so that it appends the image message; the contact list then shows
        // "Picture" as the last message.
        settle();
        camera.findViewById(R.id.button_send).performClick();
        returnResult(conversation, camera);

        assertTrue(last(conversation).isImage());
        main.findViewById(R.id.navigation_item_messaging).performClick();
        settle();
        List<String> list = texts(main);
        assertEquals("Picture", list.get(list.indexOf("Anna Keller") + 2));
    }

    private static File picture(File file) throws Exception
    {
        // A 64 by 48 bitmap filled with one colour and stored losslessly as PNG, so the app's
        // decoder can read it back.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (OutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Long-presses the message that shows text, then taps the popup's action.
     */
    private void longPress(Activity conversation, String text, String action)
    {
        ListView list = conversation.findViewById(R.id.list_conversation);
        // Only attached child rows are searched, so the message must be on screen; the first
        // visible position plus the child index gives its adapter position, for example child 2
        // with the list scrolled by 5 is position 7.
        for (int i = 0; i < list.getChildCount(); i++)
        {
            View row = list.getChildAt(i);
            if (texts(row).contains(text))
            {
                int position = list.getFirstVisiblePosition() + i;
                // The listener is called directly rather than through a touch; every matching row
                // gets a long press, and the popup read below is the last one opened.
                list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
            }
        }
        // The popup's label is checked against the requested action, and then its action button is
        // clicked.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains(action));
        popup.findViewById(R.id.action_button).performClick();
        settle();
    }

    private static String checked(Activity settings)
    {
        ViewGroup contacts = settings.findViewById(R.id.contacts_container);
        String name = null;
        for (int i = 0; i < contacts.getChildCount(); i++)
        {
            ImageView check = contacts.getChildAt(i).findViewById(R.id.row_setting_item_check);
            // A row counts as checked when its check icon was built from the radio-on drawable;
            // the assertion fails if a second row is checked as well.
            if (check != null && shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_on)
            {
                assertEquals(null, name);
                // The first text of a row is taken as its contact name; null is returned when no
                // row is checked.
                name = texts(contacts.getChildAt(i)).get(0);
            }
        }
        return name;
    }

    private static String head(InputStream in) throws Exception
    {
        try (InputStream stream = in)
        {
            // ISO-8859-1 maps each byte to one character, so a PDF's header reads back as "%PDF";
            // a file shorter than four bytes yields fewer characters.
            return new String(stream.readNBytes(4), "ISO-8859-1");
        }
    }
}
