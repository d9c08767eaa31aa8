/*
 * Screen for adding a device: it shows a QR code built from a Base64 image payload, with its
 * expiry text and two instruction lines. The owner calls displayQrCode once the data arrives,
 * which shows the image and hides the progress view, while hideLoading only hides the progress
 * view. initialize styles the starred passages of the step texts and the dismiss label. The
 * dismiss click disables the button before telling the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetro.androidutils.Encoding;
import com.calvetro.androidutils.TextLink;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class AddDeviceView extends BaseView<AddDeviceView.AddDeviceViewObserver, AddDeviceView.ViewContainer>
{
    public interface AddDeviceViewObserver
    {
        void onDismiss();
    }

    public AddDeviceView(AddDeviceViewObserver observer)
    {
        super(R.layout.screen_add_device, observer, new ViewContainer());
    }

    @Override
    protected void initialize()
    {
        TextLink text1 = new TextLink(ui.textStep1, string(R.string.security_add_device_step_one));
        // The string reads as a regular expression for text between asterisks, e.g. "Open
        // *Settings* now" styles "*Settings*" grey and bold; if applied as one, the greedy .* with
        // two starred words on one line spans from the first asterisk to the last.
        text1.add(new TextLink.TextSection("\\*.*\\*").color(color(R.color.color_grey_4)).bold(true));
        text1.format();

        TextLink text2 = new TextLink(ui.textStep2, string(R.string.security_add_device_step_two));
        text2.add(new TextLink.TextSection("\\*.*\\*").color(color(R.color.color_grey_4)).bold(true));
        text2.format();

        // The dismiss label uses the same starred pattern, but in white instead of grey.
        TextLink text3 = new TextLink(ui.buttonDismiss, string(R.string.dialog_button_dismiss));
        text3.add(new TextLink.TextSection("\\*.*\\*").color(color(R.color.color_white)).bold(true));
        text3.format();
    }

    /**
     * dataStream must be Base64 of an image that BitmapFactory can read; decodeByteArray returns
     * null for bytes it cannot decode, and the getWidth call below then throws.
     */
    public void displayQrCode(String dataStream, String expirationTimestamp)
    {
        visible(ui.qrCodeImage);
        gone(ui.qrCodeProgress);

        byte[] decodedBytes = Encoding.fromBase64(dataStream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        // Scaling to the bitmap's own width and height keeps its size, and filter false applies no
        // smoothing.
        ui.qrCodeImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false));

        // displayExpirationTimeStamp both makes the expiry view visible and builds its text.
        ui.expirationTimeStamp.setText(displayExpirationTimeStamp(expirationTimestamp));
    }

    public String displayExpirationTimeStamp(String timestamp)
    {
        visible(ui.expirationTimeStamp);

        // Builds the localized label, a newline, a space and the timestamp as passed, e.g. label
        // "Expires" and "12:30" give "Expires\n 12:30".
        return string(R.string.security_add_device_expiration_qr_code) + '\n' + ' ' + timestamp;
    }

    public void hideLoading()
    {
        gone(ui.qrCodeProgress);
    }

    @OnClick(R.id.button_dismiss)
    public void onSkip()
    {
        // Disabled before the observer is notified, so the button stays inert while the dismissal
        // is handled.
        ui.buttonDismiss.setEnabled(false);
        observer.onDismiss();
    }

    /**
     * Fields filled by AddDeviceView$ViewContainer_ViewBinding from the layout ids named in each
     * annotation.
     */
    public static class ViewContainer
    {
        @BindView(R.id.qrcode_image)
        public ImageView qrCodeImage;

        @BindView(R.id.expiration_times_stamp)
        public CustomTextView expirationTimeStamp;

        @BindView(R.id.qrcode_progress)
        public View qrCodeProgress;

        @BindView(R.id.text_step_1)
        public CustomTextView textStep1;

        @BindView(R.id.text_step_2)
        public CustomTextView textStep2;

        @BindView(R.id.button_dismiss)
        public CustomTextView buttonDismiss;
    }
}
