/*
 * Lets the user pick a gallery image or take a camera photo, prepares it in the background,
 * previews it and returns its file path to the caller. initialize calls processRequest, which
 * creates an empty placeholder file in the cache directory and then opens the gallery picker or
 * asks for camera permission. onActivityResult finds the chosen file and starts
 * PreProcessImageTask, which writes into imagePath. finishProcessImage then shows the preview and
 * the send button. onSend returns imagePath under Result.EXTRA_IMAGE_PATH, while cancelOperation
 * deletes the file it names.
 */
package com.ixlerex.apps.pwm.wealth.activities.messaging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import com.calvetro.androidutils.permissions.OnPermissionDenied;
import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarCameraView;
import com.ixlerex.apps.pwm.wealth.ui.views.messaging.ConversationCameraView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.UriFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ConversationCameraActivity extends BaseActivity<ConversationCameraView,
        ActionbarCameraView, ConversationCameraActivity.Parameters> implements
        ActionbarCameraView.ActionbarCameraViewObserver
{
    /**
     * IMAGE_SIZE_MAX is 10,485,760 bytes and is checked against both the file's length on disk and
     * a decoded bitmap's pixel memory; IMAGE_DIMENSION_MAX is the target width and height used
     * when choosing the decode sample size.
     */
    private static final String PHOTO_EXTENSION = ".jpg";
    private static final int IMAGE_DIMENSION_MAX = 2000;
    private static final int IMAGE_SIZE_MAX = 10 * 1024 * 1024; // 10 Mb

    /**
     * Starts as the placeholder file from startActivity and is the task's output target;
     * finishProcessImage swaps in whichever path was previewed, so onSend and cancelOperation act
     * on that file.
     */
    private String imagePath;
    /**
     * Content URI for the same placeholder file, given to the camera as its output location and
     * read back when the photo result arrives.
     */
    private Uri imageUri;

    /**
     * The request code must be non-zero, because Parameters.hasRequestCode treats 0 as absent and
     * the activity then cancels straight away.
     */
    public static Intent intent(Context context, int requestCode)
    {
        Intent intent = new Intent(context, ConversationCameraActivity.class);
        intent.putExtra(Parameters.EXTRA_REQUEST_CODE, requestCode);
        return intent;
    }

    @Override
    protected void initialize()
    {
        // The actionbar observer is attached before processRequest, which may finish the activity
        // at once.
        actionbar.initialize(this);

        processRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            String fullImagePath = null;
            boolean shouldCheckRotation;

            if (requestCode == IntentRequest.MESSAGING_IMAGE_GALLERY)
            {
                // A failed resolution shows an error dialog whose listener finishes the activity.
                UriFile uriFile = new UriFile(data, randomFileName(), false);
                try
                {
                    fullImagePath = uriFile.file().getAbsolutePath();
                }
                catch (Exception ex)
                {
                    ErrorDialog.showGenericError(R.string.android_dialogError_genericTitle,
                            R.string.android_dialogError_gallery, this, errorDialogListener());
                    Logger.debug(ex.getMessage(), ex);
                }
                // Gallery images skip the EXIF check; only camera captures are rotated.
                shouldCheckRotation = false;
            }
            else if (requestCode == IntentRequest.MESSAGING_IMAGE_PHOTO)
            {
                // The camera wrote its output into imageUri, which points to the placeholder
                // created in startActivity.
                UriFile uriFile = new UriFile(imageUri, "", true);
                try
                {
                    fullImagePath = uriFile.file().getAbsolutePath();
                }
                catch (Exception ex)
                {
                    ErrorDialog.showGenericError(R.string.android_dialogError_genericTitle,
                            R.string.android_dialogError_gallery, this, errorDialogListener());
                    Logger.debug(ex.getMessage(), ex);
                }
                shouldCheckRotation = true;
            }
            else
            {
                cancelOperation();
                return;
            }

            // The output goes to imagePath, and finishProcessImage is called back on the main
            // thread from onPostExecute.
            PreProcessImageTask preProcessImageTask =
                    new PreProcessImageTask(fullImagePath, imagePath, shouldCheckRotation, this::finishProcessImage);
            preProcessImageTask.execute();
        }
        else
        {
            cancelOperation();
        }
    }

    /**
     * Receives the processed output path on success, or the untouched input path otherwise, and
     * records it as the image to send or delete.
     */
    private void finishProcessImage(String fullImagePath)
    {
        imagePath = fullImagePath;
        view.setPreviewImage(fullImagePath);

        actionbar.showSendButton();
    }

    @Override
    public void onCancel()
    {
        cancelOperation();
    }

    @Override
    public void onSend()
    {
        Intent data = new Intent();
        data.putExtra(Result.EXTRA_IMAGE_PATH, imagePath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void processRequest()
    {
        if (parameters.hasRequestCode())
        {
            startActivity(parameters.requestCode);
        }
        else
        {
            cancelOperation();
        }
    }

    /**
     * The result is set before finish so the caller sees a cancel; the deleted file is the
     * placeholder or the previewed image, whichever imagePath holds.
     */
    private void cancelOperation()
    {
        setResult(RESULT_CANCELED);
        if (imagePath != null)
        {
            File file = new File(imagePath);
            if (file.exists())
            {
                file.delete();
            }
        }
        finish();
    }

    /**
     * The placeholder is created for both request kinds before anything is launched. Any exception
     * here is only logged, leaving the activity open with nothing launched.
     */
    private void startActivity(int requestCode)
    {
        try
        {
            File outputDir = getCacheDir();
            File outputFile = new File(outputDir, randomFileName());
            outputFile.createNewFile();

            final AssetHelper assetHelper = new AssetHelper(this);
            imagePath = outputFile.getAbsolutePath();
            imageUri = assetHelper.uriFromFile(outputFile);

            // Request codes other than these two create the file but start nothing.
            if (requestCode == IntentRequest.MESSAGING_IMAGE_GALLERY)
            {
                IntentHelper.selectPictureFromGallery(this, this, requestCode, errorDialogListener());
            }
            else if (requestCode == IntentRequest.MESSAGING_IMAGE_PHOTO)
            {
                // The camera launch waits for the permission callback below, which the Permissions
                // helper matches by permission and request code.
                final Permissions permissions = new Permissions(this, this);
                permissions.request(IntentRequest.REQUEST_CAMERA_PERMISSION, android.Manifest.permission.CAMERA);
            }
        }
        catch (Exception ex)
        {
            Logger.error(ex);
        }
    }

    @OnPermissionGranted(permission = android.Manifest.permission.CAMERA, requestCode = IntentRequest.REQUEST_CAMERA_PERMISSION)
    public void onPermissionsCameraGranted()
    {
        // Passing imageUri makes the camera write the full-size photo into the placeholder file.
        IntentHelper.takePicture(this, this, imageUri, IntentRequest.MESSAGING_IMAGE_PHOTO, errorDialogListener());
    }

    @OnPermissionDenied(permission = android.Manifest.permission.CAMERA, requestCode = IntentRequest.REQUEST_CAMERA_PERMISSION)
    public void onPermissionsCameraDenied()
    {
        // Unlike cancelOperation, this sets no result and leaves the placeholder file in place.
        finish();
    }

    private ErrorDialog.ErrorDialogListener errorDialogListener()
    {
        // Every error dialog built with this listener closes the activity when it fires.
        return () -> finish();
    }

    private String randomFileName()
    {
        // The name is the current millisecond count plus ".jpg", so two calls in the same
        // millisecond produce the same name.
        return System.currentTimeMillis() + PHOTO_EXTENSION;
    }

    @Override
    protected ConversationCameraView viewInstance()
    {
        return new ConversationCameraView();
    }

    @Override
    protected ActionbarCameraView actionbarInstance()
    {
        return new ActionbarCameraView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

        @Parameter(EXTRA_REQUEST_CODE)
        public int requestCode;

        public boolean hasRequestCode()
        {
            return (requestCode != 0);
        }
    }

    public static class Result
    {
        public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    }

    @Override
    public void onBackPressed()
    {
        cancelOperation();
    }

    public interface ImageProcessTaskListener
    {
        void onComplete(String imagePath);
    }

    /**
     * Returns true only when it wrote a new JPEG to outImagePath; otherwise the input file is used
     * as is.
     */
    public class PreProcessImageTask extends AsyncTask<Void, Void, Boolean>
    {
        private final String inImagePath;
        private final String outImagePath;
        private final boolean checkRotate;
        private final ImageProcessTaskListener listener;

        public PreProcessImageTask(String inImagePath, String outImagePath, boolean checkRotate,
                                   ImageProcessTaskListener listener)
        {
            this.listener = listener;
            this.inImagePath = inImagePath;
            this.outImagePath = outImagePath;
            this.checkRotate = checkRotate;
        }

        /**
         * Close failures are logged rather than thrown, so they cannot undo a compress that
         * already finished.
         */
        private void closeOutputStream(OutputStream outputStream)
        {
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (Exception ex)
                {
                    Logger.error(ex);
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... arg0)
        {
            // The file is rewritten only when it is over IMAGE_SIZE_MAX or needs rotating: a 12 MB
            // upright file is re-encoded, while a 3 MB upright file returns false.
            boolean resultOk = false;

            try
            {
                Bitmap rotateBm = null;

                if (checkRotate)
                {
                    ExifInterface ei = new ExifInterface(inImagePath);
                    String orientString = ei.getAttribute(ExifInterface.TAG_ORIENTATION);

                    int rotationAngle = 0;
                    // A missing orientation tag counts as normal; a non-numeric tag makes parseInt
                    // throw, which lands in the catch and returns false.
                    int orientation = orientString != null ? Integer.parseInt(orientString)
                            : ExifInterface.ORIENTATION_NORMAL;

                    // Only the three pure rotations are mapped; mirrored or transposed
                    // orientations leave the angle at 0 and skip rotation.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                        rotationAngle = 90;
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                        rotationAngle = 180;
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                        rotationAngle = 270;

                    if (rotationAngle != 0)
                    {
                        // The image is decoded through resizeImage, so the rotated bitmap is
                        // already sampled down and under the byte limit.
                        Bitmap bm = resizeImage(inImagePath);

                        Matrix matrix = new Matrix();
                        matrix.setRotate(rotationAngle, bm.getWidth(), bm.getHeight());

                        // createBitmap sizes the output to the transformed bounds, so at 90 or 270
                        // degrees a 1500x2000 bitmap becomes 2000x1500.
                        rotateBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                        bm.recycle();
                    }
                }

                File imageFile = new File(inImagePath);

                if (imageFile.length() > IMAGE_SIZE_MAX || rotateBm != null)
                {
                    Bitmap bm;
                    FileOutputStream outputStream;

                    if (rotateBm == null)
                    {
                        bm = resizeImage(inImagePath);
                    }
                    else
                    {
                        bm = rotateBm;
                    }

                    outputStream = new FileOutputStream(outImagePath);
                    // Re-encoding from a Bitmap writes no EXIF orientation, so the rotation is
                    // baked into the pixels. The placeholder at outImagePath is overwritten at
                    // quality 100.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    closeOutputStream(outputStream);
                    bm.recycle();
                    resultOk = true;
                }
            }
            catch (Exception ex)
            {
                Logger.error(ex);
            }

            return resultOk;
        }

        /**
         * Decodes at a power-of-two sample size, then scales while the pixel memory exceeds
         * IMAGE_SIZE_MAX. For example, a 4000x3000 RGB_565 decode is 24,000,000 bytes, giving a
         * scale of about 0.437. The result is about 1748x1311, roughly 4.6 MB. Because the factor
         * applies to each axis, the area shrinks by its square, so one pass normally ends the
         * loop.
         */
        private Bitmap resizeImage(String imagePath)
        {
            Bitmap bitmap = decodeSampledBitmapFromFile(imagePath, IMAGE_DIMENSION_MAX, IMAGE_DIMENSION_MAX);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            long size = getBitmapByteSize(bitmap);
            Bitmap scaledBitmap = null;

            while (size > IMAGE_SIZE_MAX)
            {
                if (scaledBitmap != null)
                {
                    scaledBitmap.recycle();
                }

                float scale = (float) IMAGE_SIZE_MAX / size;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);

                // Each pass scales from the original decoded bitmap, not from the previous scaled
                // copy.
                scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

                size = getBitmapByteSize(scaledBitmap);
            }

            if (scaledBitmap != null)
            {
                bitmap.recycle();
                bitmap = scaledBitmap;
            }

            return bitmap;
        }

        /**
         * The first decode reads only the bounds into outWidth and outHeight without allocating
         * pixels. The second decode uses the computed sample size. If decoding fails and returns
         * null, resizeImage throws and doInBackground returns false.
         */
        private Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            options.inJustDecodeBounds = false;

            // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, which lowers the
            // sizes measured in resizeImage.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            return BitmapFactory.decodeFile(imagePath, options);
        }

        private long getBitmapByteSize(Bitmap bitmap)
        {
            // Pixel memory of the bitmap, not the encoded JPEG size; the two are compared against
            // the same limit in different places.
            return bitmap.getAllocationByteCount();
        }

        private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
        {
            // For example, an 8000x6000 image with 2000x2000 requested has halves of 4000 and
            // 3000. The sample size goes to 2, then stops because 3000/2 is not above 2000, so the
            // image decodes at 4000x3000.
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if (height > reqHeight || width > reqWidth)
            {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
                {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // Runs on the main thread; on failure or when no rewrite was needed, the caller gets
            // the original input path.
            if (result)
            {
                listener.onComplete(outImagePath);
            }
            else
            {
                listener.onComplete(inImagePath);
            }
        }
    }
}
