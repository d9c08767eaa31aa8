/*
 * Settings screen with a single action: the generate-QR-code control forwards to the observer's
 * onGenerateQRCodeForNewDevice. It passes null as its view container, so it has no bound fields
 * and works only through its click binding.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class SettingsEnrollNewDeviceView extends BaseView<SettingsEnrollNewDeviceView.SettingsEnrollNewDeviceViewObserver, SettingsLoginView.ViewContainer>
{
	public interface SettingsEnrollNewDeviceViewObserver
	{
		void onGenerateQRCodeForNewDevice();
	}

	public SettingsEnrollNewDeviceView(SettingsEnrollNewDeviceViewObserver observer)
	{
		super(R.layout.screen_settings_enroll_new_device, observer, null);
	}

	@OnClick(R.id.settings_enroll_generate_qr_code)
	public void onGenerateQrCodeClick()
	{
		observer.onGenerateQRCodeForNewDevice();
	}

}
