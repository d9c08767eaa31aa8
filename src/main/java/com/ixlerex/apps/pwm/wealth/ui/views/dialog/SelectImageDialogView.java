/*
 * Describes the image source picker dialog. The constructor hands BaseView the layout, the
 * observer and an empty container. init attaches one listener per button, so a tap on photo
 * library, take photo or cancel calls onPhotoLibrary, onTakePhoto or onCancel. The dialog does no
 * image work itself; the observer decides what each choice does.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class SelectImageDialogView extends BaseView<
		SelectImageDialogView.SelectImageDialogViewObserver, SelectImageDialogView.ViewContainer>{

	public SelectImageDialogView(SelectImageDialogViewObserver observer) {
		super(R.layout.dialog_image_select, observer, new ViewContainer());
	}

	public void init() {
		ui.buttonPhotoLibrary.setOnClickListener(v -> observer.onPhotoLibrary());
		ui.buttonTakePhoto.setOnClickListener(v -> observer.onTakePhoto());
		ui.buttonCancel.setOnClickListener(v -> observer.onCancel());
	}

	public static class ViewContainer {
		@BindView(R.id.dialog_button_photo_library)
		public TextView buttonPhotoLibrary;

		@BindView(R.id.dialog_button_take_photo)
		public TextView buttonTakePhoto;

		@BindView(R.id.dialog_button_cancel)
		public TextView buttonCancel;
	}

	public interface SelectImageDialogViewObserver {
		void onPhotoLibrary();

		void onTakePhoto();

		void onCancel();
	}
}
