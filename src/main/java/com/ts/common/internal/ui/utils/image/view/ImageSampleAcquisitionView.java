/*
 * Hosts an ImageSamplerView and a hint label, runs camera sampling under a challenge, and turns
 * each collected sample into response bytes for a listener. Attaching to a window clears the
 * sampler's constraints, lets the challenge prepare the sampler, then enables acquisition and
 * starts sampling, so setAcquisitionChallenge must be called before attachment. Each sample the
 * sampler reports goes to processCollectedSample, which asks the challenge for a response and
 * passes either the bytes or the caught error to the listener.
 */
package com.ts.common.internal.ui.utils.image.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;
import com.ts.mobile.sdk.util.AsyncTask;
import com.ts.sdk.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ImageSampleAcquisitionView extends FrameLayout {

	/**
	 * When a listener is set, one of these two is called for each processed sample.
	 */
	public interface ImageSampleAcquisitionViewListener
	{
		public void ImageSampleAcquisitionViewCollectedChallengeResponse(ImageSampleAcquisitionView acquisitionView,  byte[] response);
		public void ImageSampleAcquisitionViewFinishedWithError(ImageSampleAcquisitionView acquisitionView, Throwable error);
	}
	
	ImageSamplerView mSamplerView;
	TextView mHintsLabel;
	ImageSamplingSampleChallenge mAcquisitionChallenge;
	ImageSampleAcquisitionViewListener mListener;

	public ImageSampleAcquisitionView(Context context) {
		super(context);
		inflate(context, R.layout.view_image_sample_acquisition_view, this);
		mHintsLabel=(TextView) findViewById(R.id._TS_hints_view);
		mSamplerView=(ImageSamplerView) findViewById(R.id._TS_image_sampler);
		mSamplerView.setShowIndicators(true);
		
		mSamplerView.addListener(new ImageSamplerView.Listener() {

			@Override
			public void onSamplerViewCollected(ImageSamplerView.Sample sample, Map<String, Object> features) {
				processCollectedSample(sample, features);
			}

			@Override
			public void onSamplerViewHintsChanged(List<Integer> hints) {
				// A null or empty hint list clears the label, so text shows only while the sampler
				// reports at least one hint.
				if(hints==null || hints.isEmpty())
				{
					mHintsLabel.setText("");
				}
				else
				{
					int hint=hints.get(0);
					int strId;
					// Every hint is currently shown as "QR code not detected"
					strId=R.string._TS_otpauth_view_qr_hint_not_detected;
					mHintsLabel.setText(strId);
				}
			}
			
		});
	}

	private void processCollectedSample(final ImageSamplerView.Sample sample, final Map<String, Object> features) {
		// Blocks on the challenge's future in doInBackground and reports in onPostExecute;
		// mListener is read when the result is delivered, so a listener set or cleared in the
		// meantime is the one that counts.
		new AsyncTask<Void, byte[]>()
		{
			// Holds the exception from waiting on the future; it stays null if the future yields
			// null without throwing, and then the error callback receives null.
			private Throwable mErr;
			
			@Override
			protected byte[] doInBackground(Void... params) {
				try {
					return mAcquisitionChallenge.getResponseFromSampleWithFeatures(sample, features).get();
				} catch (InterruptedException e) {
					mErr=e;
				} catch (ExecutionException e) {
					mErr=e;
				}
				return null;
			}

			@Override
			protected void onPostExecute(byte[] response) {
				if(mListener!=null)
				{
					if(response!=null)
					{
						mListener.ImageSampleAcquisitionViewCollectedChallengeResponse(ImageSampleAcquisitionView.this, response);
					}
					else
					{
						mListener.ImageSampleAcquisitionViewFinishedWithError(ImageSampleAcquisitionView.this, mErr);
					}
				}
			}
			
		}.execute();
		
	}

	/**
	 * Starts the same sampler again without redoing the preparation from onAttachedToWindow.
	 */
	public void restartAfterWrongInpput() {
		mSamplerView.startSampling();
	}

	/**
	 * Returns image acquisition challenge for this view
	 */
	public ImageSamplingSampleChallenge getAcquisitionChallenge() {
		return mAcquisitionChallenge;
	}

	/**
	 * Sets image acquisition challenge for this view
	 */
	public void setAcquisitionChallenge(ImageSamplingSampleChallenge acquisitionChallenge) {
		this.mAcquisitionChallenge = acquisitionChallenge;
	}

	/**
	 * Returns view listener.
	 */
	public ImageSampleAcquisitionViewListener getListener() {
		return mListener;
	}

	/**
	 * Sets view listener
	 * @param listener
	 */
	public void setListener(ImageSampleAcquisitionViewListener listener) {
		this.mListener = listener;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mSamplerView.clearAcquisitionConstraints();
		// Runs after the constraints are cleared, so only the challenge's own constraints apply.
		mAcquisitionChallenge.prepareViewForAcquisition(mSamplerView);
		mSamplerView.setDetectionTimeout(0.5);
		mSamplerView.setAcquisitionEnabled(true);
		mSamplerView.startSampling();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		mSamplerView.setLiveRect(null); //invalidate live rect on rotation / orientation change
	}
}
