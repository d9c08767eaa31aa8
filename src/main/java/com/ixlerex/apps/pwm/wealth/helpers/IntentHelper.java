/*
 * Hands the app's outgoing actions to other apps: dialing, mailing, browsing, viewing a cached
 * file, sharing, picking a gallery image and taking a photo. Almost every public method builds one
 * intent and passes it to start, which picks startActivity or startActivityForResult by the
 * request code. start turns a missing handler or a denied permission into the generic error
 * dialog, with a message for that action. The two picture methods deliver their result to the
 * calling activity's onActivityResult, and their listener is passed on to the error dialog.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Hands calls, mails, files, pages and shares to other apps. When no app can take the intent, an
 * error dialog says which action failed.
 */
public class IntentHelper
{
    /**
     * Request code meaning no result is wanted; a caller that passes -1 as its own request code is
     * therefore started without a result.
     */
    private static final int NO_RESULT = -1;

    /**
     * Static helpers only, so no instances.
     */
    private IntentHelper()
    {
    }

    /**
     * Calls at once, so the CALL_PHONE permission must be granted.
     */
    public static void callNumber(Context context, DialogDisplayer dialogDisplayer, String number)
    {
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '#'
        // are not read as a fragment.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        start(context, intent, NO_RESULT, dialogDisplayer, R.string.android_dialogError_dial, null);
    }

    public static void sendEmail(Context context, DialogDisplayer dialogDisplayer, String email)
    {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps and fills in the
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        start(context, intent, NO_RESULT, dialogDisplayer, R.string.android_dialogError_email, null);
    }

    public static void openWebpage(Context context, DialogDisplayer dialogDisplayer, String url)
    {
        // Uri.parse does not validate, so a malformed url only fails when no app accepts it, which
        // then shows the webpage error.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent, NO_RESULT, dialogDisplayer, R.string.android_dialogError_webpage, null);
    }

    /**
     * Opens the store app on this app's page, or the store's web page without the store app.
     */
    public static void openAppPlayStore(Activity activity, DialogDisplayer dialogDisplayer)
    {
        String packageName = activity.getPackageName();

        try
        {
            // Started directly rather than through start, so a missing store app reaches the catch
            // below instead of an error dialog.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException e)
        {
            // The web fallback goes through openWebpage, so if no browser exists either, the
            // webpage error dialog is shown.
            openWebpage(activity, dialogDisplayer, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static boolean openPdf(Context context, DialogDisplayer dialogDisplayer, String filename, byte[] data) throws IOException
    {
        return openFile(context, dialogDisplayer, "application/pdf", filename, data);
    }

    /**
     * Saves the file in the cache and opens it in a viewer for its content type. Returns false
     * when the file could not be saved; a missing viewer shows the error dialog instead.
     */
    public static boolean openFile(Context context, DialogDisplayer dialogDisplayer, String contentType, String filename, byte[] data) throws IOException
    {
        // A null URI returns false here, before any intent is built.
        Uri uri = new AssetHelper(context).saveFileInCache(filename, data);

        if (uri == null)
        {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, contentType);
        // Lets the viewer read the content URI without holding a permission of its own for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, NO_RESULT, dialogDisplayer, R.string.android_dialogError_openFile, null);

        // True even when no viewer was found, because start only shows the error dialog and
        // returns.
        return true;
    }

    public static void shareLink(Context context, String link)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser is shown every time, with no title, so the user picks the target on each
        // share.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shares the cached PDFs, given by their content URIs, in one intent.
     */
    public static void sharePdf(Context context, DialogDisplayer dialogDisplayer, ArrayList<Uri> files)
    {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("application/pdf");
        // Every URI in files is attached as a stream of the one intent.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser wrapping the intent is what start launches, so the share error appears only
        // if no chooser can be started.
        start(context, Intent.createChooser(intent, null), NO_RESULT, dialogDisplayer, R.string.android_dialogError_shareFile, null);
    }

    /**
     * The picked image comes back in onActivityResult under requestCode.
     */
    public static void selectPictureFromGallery(Activity activity, DialogDisplayer dialogDisplayer, int requestCode, ErrorDialog.ErrorDialogListener listener)
    {
        // ACTION_PICK on the external images collection returns the chosen image's content URI in
        // the result.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        start(activity, intent, requestCode, dialogDisplayer, R.string.android_dialogError_gallery, listener);
    }

    /**
     * The camera writes the picture to output, then onActivityResult gets requestCode.
     */
    public static void takePicture(Activity activity, DialogDisplayer dialogDisplayer, Uri output, int requestCode, ErrorDialog.ErrorDialogListener listener)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app access to output, so it can write the picture there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, requestCode, dialogDisplayer, R.string.android_dialogError_camera, listener);
    }

    private static void start(Context context, Intent intent, int requestCode, DialogDisplayer dialogDisplayer, int errorMessage, ErrorDialog.ErrorDialogListener listener)
    {
        try
        {
            // Any other request code needs context to be an Activity for the cast below; the
            // public methods that pass one take an Activity.
            if (requestCode == NO_RESULT)
            {
                context.startActivity(intent);
            }
            else
            {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
        catch (ActivityNotFoundException | SecurityException e)
        {
            // SecurityException covers, for example, ACTION_CALL without the CALL_PHONE
            // permission. The title is the same for every action; only errorMessage differs.
            ErrorDialog.showGenericError(R.string.android_dialogError_genericTitle, errorMessage, dialogDisplayer, listener);
        }
    }
}
