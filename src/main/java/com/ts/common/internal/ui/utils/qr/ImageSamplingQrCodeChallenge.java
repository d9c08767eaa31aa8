/*
 * QR code challenge: it points the sampler at the back camera and turns the Barcode stored by
 * ImageSamplerViewQrCodeExistsConstraint into response bytes. getResponseFromSampleWithFeatures
 * returns a future that is already settled, so a caller's get() returns at once. registerChallenge
 * ties the type "qrcode" to this class for the factory.
 */
package com.ts.common.internal.ui.utils.qr;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSimpleSampleChallenge;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ImageSamplingQrCodeChallenge extends ImageSamplingSimpleSampleChallenge {
	/**
	 * This string is both passed to the factory and returned by getType, so the lookup key matches
	 * the reported type.
	 */
	static final public String  sType="qrcode";
	private static final String TAG = Log.getLogTag(ImageSamplingQrCodeChallenge.class);


	/**
	 * Meant for challenge factory support
	 * @param json
	 * @throws JsonSyntaxException
	 */
	public ImageSamplingQrCodeChallenge(JsonObject json) throws JsonSyntaxException {
		super(json);
	}

	@Override
	public void prepareViewForAcquisition(ImageSamplerView imageSamplerView) {
		// The base setup runs first, so the camera direction and sample size set here come after
		// it.
		super.prepareViewForAcquisition(imageSamplerView);
		imageSamplerView.setPreferredCameraDirection(CameraSource.CAMERA_FACING_BACK);
		imageSamplerView.setRequestedSampleSize(-1, -1);
	}
	
	@Override
	public ObservableFuture<byte[]> getResponseFromSampleWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features) {
		Barcode code=(Barcode) features.get(ImageSamplerViewQrCodeExistsConstraint.FOUND_QRCODE);
		PromiseFuture<byte[]> ret=new PromiseFuture<>();
		try {
			// The raw text is encoded as UTF-8, so "AB" gives the bytes 65 and 66; the features
			// map is expected to hold the barcode stored by the constraint.
			ret.complete(code.rawValue.getBytes("UTF-8"));
		} catch (InterruptedException e) {
			Log.e(TAG, "QR reading completion interrupted",e);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "failed to read QR data",e);
			// Rejecting settles the future, so a waiting caller gets an error instead of bytes.
			ret.reject(new RuntimeException("failed to read QR data",e));
		}
		
		return ret;
	}
	
	/**
	 * Registers this challenge with the SDK challenge factory.
	 */
	public static void registerChallenge()
	{
		registerChallengeClass(sType, ImageSamplingQrCodeChallenge.class);
	}
	
	/**
	 * Returns challenge descriptor
	 */
	@Override
	public String getType() {
		return sType;
	}

}
