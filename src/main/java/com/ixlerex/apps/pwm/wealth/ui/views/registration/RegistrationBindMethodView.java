/*
 * Lets the user choose between a QR code section and a token section, and reports the choice to an
 * observer. initialize hides sections and buttons according to four flags. The click handlers
 * forward cancel, QR code, token and other-options choices. A QR code or token choice first
 * disables all four selector views; nothing in this class enables them again.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationBindMethodView extends BaseView<RegistrationBindMethodView.RegistrationBindMethodViewObserver, RegistrationBindMethodView.ViewContainer> {

    public RegistrationBindMethodView(RegistrationBindMethodViewObserver observer) {
        super(R.layout.screen_registration_option, observer, new ViewContainer());
    }

    /**
     * The flags are Boolean objects unboxed in the conditions, so a null flag throws
     * NullPointerException. Example: with emvEnabled true and extenityEnabled false, the or
     * separator and QR code section are hidden, the token section stays, and the description and
     * token button texts are replaced. With both false, all three sections are hidden and the
     * texts stay as laid out.
     */
    public void initialize(Boolean emvEnabled, Boolean extenityEnabled, Boolean internalotpEnabled, Boolean numopenEnabled){
        if (!emvEnabled || !extenityEnabled) {
            gone(ui.sectionOr);
        }
        if (!emvEnabled) {
            gone(ui.sectionToken);
        }
        if (!extenityEnabled) {
            gone(ui.sectionQrcode);
        }
        // The other-options button stays when either internalotpEnabled or numopenEnabled is true.
        if (!internalotpEnabled && !numopenEnabled) {
            gone(ui.buttonOtherOptions);
        }
        if (emvEnabled && !extenityEnabled) {
            ui.description.setText(R.string.registration_option_description_token);
            ui.buttonToken.setText(R.string.setup_button_next);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.image_qrcode)
    public void onImageQrCode() {
        disableButtons();
        observer.onQrCode();
    }

    @OnClick(R.id.image_token)
    public void onImageToken() {
        disableButtons();
        observer.onToken();
    }
    
    @OnClick(R.id.button_qrcode)
    public void onButtonQrCode() {
        disableButtons();
        observer.onQrCode();
    }

    @OnClick(R.id.button_token)
    public void onButtonToken() {
        disableButtons();
        observer.onToken();
    }

    /**
     * Cancel and other options are not disabled here, so they still respond after a QR code or
     * token choice.
     */
    private void disableButtons() {
        ui.imageQrCode.setEnabled(false);
        ui.imageToken.setEnabled(false);
        ui.buttonQrCode.setEnabled(false);
        ui.buttonToken.setEnabled(false);
    }

    @OnClick(R.id.button_other_options)
    public void onOtherOptions() {
        observer.onOtherOptions();
    }

    // MARK: - Observer

    public interface RegistrationBindMethodViewObserver {

        void onCancel();

        void onQrCode();

        void onToken();

        void onOtherOptions();
    }

    // MARK: - ViewContainer

    public static class ViewContainer {

        // Description
        @BindView(R.id.description) public CustomTextView description;

        // Sections
        @BindView(R.id.section_qrcode) public View sectionQrcode;
        @BindView(R.id.section_token) public View sectionToken;
        @BindView(R.id.section_or) public View sectionOr;

        // Buttons
        @BindView(R.id.button_token) public CustomTextView buttonToken;
        @BindView(R.id.button_qrcode) public CustomTextView buttonQrCode;

        // Images
        @BindView(R.id.image_token) public View imageToken;
        @BindView(R.id.image_qrcode) public View imageQrCode;

        // Other options
        @BindView(R.id.button_other_options) public View buttonOtherOptions;

    }

}
