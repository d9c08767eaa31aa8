/*
 * Acquisition constraint that accepts a camera sample only when a QR code is found in it.
 * prepareForAcquisition builds a QR-only barcode detector, extractFeaturesFromImage uses it to
 * store the first detected code under FOUND_QRCODE, validateAcquiredImageWithFeatures checks that
 * key, and releaseAcquisition frees the detector. Extraction therefore needs prepareForAcquisition
 * to have run first.
 */
package com.ts.common.internal.ui.utils.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public class ImageSamplerViewQrCodeExistsConstraint extends ImageSamplerViewAcquisitionConstraint {
	/**
	 * ImageSamplingQrCodeChallenge reads the stored Barcode back from the features map under this
	 * key.
	 */
	public static final String FOUND_QRCODE="qrcode";
	private BarcodeDetector qrCodeDetector;

	
	public ImageSamplerViewQrCodeExistsConstraint() {
	}
	/**
	 * Meant for constraints factory support 
	 * @param json
	 */
	public ImageSamplerViewQrCodeExistsConstraint(JsonObject json) {
	}


	@Override
	public  void prepareForAcquisition(ImageSamplerView view)
	{
		qrCodeDetector = new BarcodeDetector.Builder(view.getContext())
				.setBarcodeFormats(Barcode.QR_CODE)
				.build();
	}
	
	@Override
	public  void releaseAcquisition()
	{
		// Setting the field to null makes a second release do nothing.
		if(qrCodeDetector!=null)
		{
			qrCodeDetector.release();
			qrCodeDetector=null;
		}
	}

	
	@Override
	public void extractFeaturesFromImage(ImageSamplerView.Sample sample, Map<String, Object> features) {
		// The sample buffer is wrapped without copying and read as NV21 at the sample's width and
		// height.
		Frame frame = new Frame.Builder()
				.setImageData(ByteBuffer.wrap(sample.buffer), sample.getWidth(), sample.getHeight(), ImageFormat.NV21)
				.build();
		SparseArray<Barcode> barcodes = qrCodeDetector.detect(frame);
		if(barcodes.size()>0)
		{
			// When several codes are in view, only the one at index 0 is stored.
			Barcode code=barcodes.valueAt(0);
			if(code!=null)
			{
				features.put(FOUND_QRCODE, code);
			}
		}
	}
	@Override
	public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, List<Integer> hints) {
		if(features.get(FOUND_QRCODE)==null)
		{
			// Hint code 0 is added for the caller to show; only the entry stored during extraction
			// is checked.
			hints.add(0);
			return false;
		}
		return true;
	}

	@Override
	public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, Context context, Canvas canvas) {
	}

}
