/*
 * Runs a camera preview session inside a view and decides when the shot is ready. `startSampling`
 * opens a camera, picks a preview size and shows frames in a TextureView placed by
 * `updateSampleToViewMatrix`. Each NV21 preview frame is cropped to the live rectangle and run
 * through the registered acquisition constraints, which extract features, validate them and report
 * hints. Once frames stay valid while acquisition is enabled, an `Hourglass` countdown runs; when
 * it completes, the camera is released and listeners receive the cropped frame and its features.
 * Frame results and matrices are shared between the preview callback and drawing under this
 * object's monitor.
 */
package com.ts.common.internal.ui.utils.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciator;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciatorProviderConstraint;
import com.ts.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The parent must be a RelativeLayout, because `setLiveRect` casts `getParent()` to one so the
 * hourglass indicator can be added beside this view.
 */
public class ImageSamplerView extends ViewGroup {

    /**
     * Both callbacks are delivered through `post()`, on the thread that runs this view's message
     * queue, never directly from the preview callback.
     */
    public interface Listener {
        void onSamplerViewCollected(Sample detectedFrame, Map<String, Object> features);
        void onSamplerViewHintsChanged(List<Integer> hints);
    }

    /**
     * Seconds of continuous valid detection needed before collecting; `processPreviewFrame`
     * multiplies by 1000, so the `init` default of 0.5 gives a 500 ms countdown.
     */
    private double detectionTimeout;
    /**
     * Compared with `CameraInfo.facing` when choosing a camera; the front-facing value also turns
     * on horizontal mirroring in the matrices.
     */
    private int preferredCameraDirection;
    /**
     * Size of the sample in preview pixels; -1 in either dimension means the whole preview frame
     * is used (see `fullFrameRequested`).
     */
    private int requestedSampleWidth;
    private int requestedSampleHeight;
    /**
     * -1 (set in `init`) means unset; any other value makes `startSampling` derive the requested
     * sample size from it.
     */
    private float requestedObjectWidthInCm;
    /**
     * Region of interest in view coordinates; `sampleSpaceLiveRect` is the same region mapped into
     * preview-frame pixels, snapped to even coordinates and clipped to the frame.
     */
    private Rect liveRect;
    private RectF sampleSpaceLiveRect;

    private boolean indicatorsEnabled;
    private boolean acquisitionEnabled;
    /**
     * True while the latest frame passed every constraint; the countdown callback checks it again
     * before collecting.
     */
    private boolean validDetection;
    /**
     * Horizontal field of view in degrees, read from the camera parameters in `startSampling`.
     */
    private float horizontalViewingAngle;

    /**
     * Last full preview frame decoded into a bitmap when sampling ends; `onDraw` shows it once the
     * TextureView is gone.
     */
    private Bitmap lastCaptureBitmap;

    private Camera camera;
    /**
     * Sensor rotation in degrees from `CameraInfo`; it is only updated when a camera with the
     * preferred facing is found.
     */
    private int cameraOrientation;
    private Camera.Size previewSize;
    private TextureView picView;
    private OverlayView overlayView;
    private Hourglass hourglass;

    /**
     * `grabbedFrame` is the whole preview frame; `detectedFrame` is its crop to the live
     * rectangle, which constraints draw on and listeners receive.
     */
    private Sample grabbedFrame;
    private Sample detectedFrame;
    /**
     * Double buffers: constraints fill the `prev*` objects outside the lock, then the two
     * references are swapped under the lock, so readers only see completed results.
     */
    private ArrayList<Integer> detectionHints, prevDetectionHints;
    private HashMap<String, Object> features, prevFeatures;
    /**
     * `sampleToViewMatrix` maps full-preview pixels to view pixels; `croppedSampleToView` first
     * offsets cropped-sample coordinates by the crop origin, then applies the same mapping.
     */
    private Matrix croppedSampleToView;
    private Matrix sampleToViewMatrix;

    /**
     * `annunciatorProviders` holds the subset of constraints that also supply annunciators; the
     * same object can sit in both lists.
     */
    private ArrayList<ImageSamplerViewAcquisitionConstraint> constraints;
    private ArrayList<ImageSamplerViewAnnunciatorProviderConstraint> annunciatorProviders;

    /**
     * Assumed camera-to-object distance used when turning a physical object width into a sample
     * size.
     */
    private static final double DEFAULT_SHOOTING_DISTANCE_IN_CM = 30;
    private ArrayList<Listener> listeners;

    private long lastDetectionTime;
    private static final String TAG = Log.getLogTag(ImageSamplerView.class);

    /**
     * All three constructors end in `init()`, which creates the lists, the hourglass and the
     * overlay before any setter can use them.
     */
    public ImageSamplerView(Context context) {
        super(context);
        init();
    }

    public ImageSamplerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSamplerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Recomputes the matrices and places the hourglass at the rectangle's top-right corner; a
     * parent that is not a RelativeLayout throws ClassCastException here.
     */
    public void setLiveRect(Rect liveRect) {
        this.liveRect = liveRect;
        updateSampleToViewMatrix();
        hourglass.setMargin(liveRect, (RelativeLayout)getParent());
    }


    /**
     * Synchronized with frame processing and overlay drawing, so the size and the matrices derived
     * from it change together.
     */
    public synchronized void setRequestedSampleSize(int width, int height) {
        requestedSampleWidth = width;
        requestedSampleHeight = height;
        updateSampleToViewMatrix();
    }


    public void setRequestedObjectWidthInCm(float requestedObjectWidthInCm) {
        this.requestedObjectWidthInCm = requestedObjectWidthInCm;
    }


    /**
     * Enabling only lets the next valid frame start a countdown; disabling does not stop a
     * countdown already running.
     */
    public synchronized void setAcquisitionEnabled(boolean enabled) {
        acquisitionEnabled = enabled;
        lastDetectionTime = -1;
    }


    public void setShowIndicators(boolean show) {
        indicatorsEnabled = show;
        overlayView.setVisibility(indicatorsEnabled ? VISIBLE : INVISIBLE);
    }

    public double getDetectionTimeout() {
        return detectionTimeout;
    }

    public void setDetectionTimeout(double detectionTimeout) {
        this.detectionTimeout = detectionTimeout;
    }

    public void setPreferredCameraDirection(int preferredCameraDirection) {
        this.preferredCameraDirection = preferredCameraDirection;
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }


    public void removeListener(Listener l) {
        listeners.remove(l);
    }


    /**
     * A constraint implementing the annunciator provider interface is also registered for the
     * overlay's annunciator strips.
     */
    public void addAcquisitionConstraint(ImageSamplerViewAcquisitionConstraint constraint) {
        constraints.add(constraint);
        if (constraint instanceof ImageSamplerViewAnnunciatorProviderConstraint)
            annunciatorProviders.add((ImageSamplerViewAnnunciatorProviderConstraint)constraint);
    }


    public void clearAcquisitionConstraints() {
        constraints.clear();
        annunciatorProviders.clear();
    }


    public Hourglass getHourglass() {
        return hourglass;
    }


    /**
     * Pinhole focal length in pixels: half the preview width divided by the tangent of half the
     * viewing angle. For example, width 640 at 60° gives 320 / tan 30° ≈ 554. `previewSize` is
     * only set by `startSampling`.
     */
    public float getCameraFocalLen() {
        return (float)(previewSize.width * 0.5 / Math.tan(horizontalViewingAngle/180.0f*Math.PI/2.0));
    }


    /**
     * The timer is stopped first so it cannot fire after the camera is released. Clearing
     * `detectedFrame` stops the overlay from drawing indicators, and `invalidate` lets `onDraw`
     * show the last captured frame.
     */
    public void cancelSampling() {
        hourglass.stopTimer();
        endSampling();
        detectedFrame = null;
        invalidate();
    }


    /**
     * Any previous session is closed first, so calling this twice reopens the camera instead of
     * leaking it.
     */
    public void startSampling() {
        Log.d(TAG, "startSampling: enter");
        endSampling();

        camera = acquireCamera();
        // No display rotation is applied by the camera; orientation and mirroring are handled
        // entirely by the matrices in `updateSampleToViewMatrix`.
        camera.setDisplayOrientation(0);

        Camera.Parameters params = camera.getParameters();
        Log.d(TAG, "Got camera parameters: " + params);
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        Camera.Size bestSize = null;
        // Size choice runs in list order, so the first match wins on ties and on the exact sizes
        // preferred below.
        for (Camera.Size curSize : sizes) {
            if (fullFrameRequested()) {
                // Choose max resolution
                if (bestSize == null || curSize.width > bestSize.width)
                    bestSize = curSize;
            }
            else {
                // Prefer 800x600 or 640x480, otherwise the widest 4:3 size
                if ((curSize.width == 800 && curSize.height == 600) ||
                        (curSize.width == 640 && curSize.height == 480)) {
                    bestSize = curSize;
                    break;
                }

                // Accepts a size as 4:3 when height/width is within 0.05 of 0.75. For example,
                // 1280x960 gives 0.75 and passes, while 1280x720 gives 0.5625 and fails.
                if (Math.abs((double)curSize.height/curSize.width - 3.0/4) < 5e-2) {
                    if (bestSize == null || bestSize.width < curSize.width)
                        bestSize = curSize;
                }
            }
        }

        // Fallback when nothing qualified: the first supported size.
        if (bestSize == null)
            bestSize = sizes.get(0);
        params.setPreviewSize(bestSize.width, bestSize.height);
        // Continuous video focus is used only when the camera lists it.
        if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // Read back from the parameters; frame wrapping, cropping and every matrix use this size.
        previewSize = params.getPreviewSize();

        params.setRotation(0);

        camera.setParameters(params);

        // Each preview buffer goes to `processPreviewFrame`, which treats it as NV21 with the
        // dimensions of `previewSize`.
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                processPreviewFrame(data);
            }
        });

        // The angle must be read before deriving the sample size from an object width, which
        // depends on it.
        horizontalViewingAngle = params.getHorizontalViewAngle();
        if (requestedObjectWidthInCm != -1)
            deviseSampleSizeFromObjectWidthInCm(horizontalViewingAngle, requestedObjectWidthInCm);

        // Constraints are prepared before the preview surface exists, so they are ready before the
        // first frame arrives.
        for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
            constraint.prepareForAcquisition(this);

        // A new TextureView is created for each session; `endSampling` removes it and sets it to
        // null.
        picView = new TextureView(getContext());
        picView.setWillNotDraw(false);
        updateSampleToViewMatrix();

        Log.d(TAG, "Setting surface texture listener for picView");
        // The preview is only started once the texture exists. The matrix is recomputed here
        // because the view now has a surface and a size, and a failure to attach the texture
        // becomes a RuntimeException.
        picView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    Log.d(TAG, "Surface texture available");
                    updateSampleToViewMatrix();
                    camera.setPreviewTexture(picView.getSurfaceTexture());
                } catch (IOException e) {
                    throw new RuntimeException("Cannot prepare surface", e);
                }

                camera.startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
                // ignored, in this case
                Log.d(TAG, "Surface texture size changed");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
                Log.d(TAG, "Surface texture desstroyed");
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
                // ignored, in this case
            }
        });

        // The overlay is added after the preview, so it is drawn on top of it.
        addView(picView);
        addView(overlayView);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children exist only while sampling; both get the same bounds so indicators line up with
        // the preview.
        if (picView != null) {
            picView.layout(l, t, r, b);
            overlayView.layout(l, t, r, b);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the camera even if no one called `cancelSampling`.
        endSampling();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size given by an EXACTLY spec, otherwise falls back to 60x80.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                  ? MeasureSpec.getSize(widthMeasureSpec)
                  : 60;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                   ? MeasureSpec.getSize(heightMeasureSpec)
                   : 80;


        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After sampling ends, the frozen frame is drawn through the same `sampleToViewMatrix`
        // that positioned the live preview, so it stays aligned.
        if (picView == null && lastCaptureBitmap != null)
            canvas.drawBitmap(lastCaptureBitmap, sampleToViewMatrix, null);
    }


    /**
     * Does nothing when no camera is open. The callback is cleared before stopping the preview so
     * no frame arrives during teardown. The last full frame is converted via a quality-100 JPEG
     * into `lastCaptureBitmap`, and every constraint is then told the acquisition ended.
     */
    private void endSampling() {
        if (camera == null) {
            Log.d(TAG, "endSampling: bagging out.");
            return;
        }
        Log.d(TAG, "endSampling: entered.");

        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;

        if (picView != null) {
            removeView(picView);
            removeView(overlayView);
            picView = null;

            // Frames are only kept when at least one preview frame was processed.
            if (grabbedFrame != null) {
                YuvImage img = new YuvImage(grabbedFrame.getBuffer(), ImageFormat.NV21,
                        grabbedFrame.getWidth(), grabbedFrame.getHeight(), null);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                img.compressToJpeg(new Rect(0, 0, grabbedFrame.getWidth(), grabbedFrame.getHeight()), 100, baos);
                byte[] jpegBytes = baos.toByteArray();

                lastCaptureBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
            }
        }

        for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
            constraint.releaseAcquisition();
    }


    /**
     * The object seen at the default distance spans a half-angle of atan(width/2/distance).
     * Dividing the sine of that angle by the sine of half the field of view gives the fraction of
     * the frame it fills, and both preview dimensions are scaled by it. Example: a 20 cm object
     * gives atan(10/30), whose sine is 0.316; with a 60° field, sin 30° = 0.5, so the factor is
     * 0.632 and a 640x480 preview requests 404x303.
     */
    private void deviseSampleSizeFromObjectWidthInCm(double hAngle, double requestedWidth) {
        double shootingDistance = DEFAULT_SHOOTING_DISTANCE_IN_CM;
        double horizontalScalingFactor;

        Log.d(TAG, "deviseSampleSizeFromObjectWidthInCm: shootingDistance = " + shootingDistance + "; hAngle = " + hAngle + "; requestedWidth = " + requestedWidth);

        hAngle = Math.sin(Math.atan(requestedWidth / 2.0 / shootingDistance)) /
                 Math.sin(hAngle / 180.0 * Math.PI / 2.0);
        horizontalScalingFactor = hAngle;
        Log.d(TAG, "deviseSampleSizeFromObjectWidthInCm: --> horizontalScalingFactor = " + horizontalScalingFactor);

        setRequestedSampleSize((int)(previewSize.width * horizontalScalingFactor),
                               (int)(previewSize.height * horizontalScalingFactor));
    }


    /**
     * Throws when the device has no cameras. Otherwise it opens the first camera facing the
     * preferred direction; when none matches, camera 0 is opened and `cameraOrientation` keeps its
     * earlier value.
     */
    private Camera acquireCamera() {
        Camera pic = null;

        if (Camera.getNumberOfCameras() == 0)
            throw new RuntimeException("No cameras avaialble for capturing.");


        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int camNumber = 0;
        for (int nCam = 0; nCam < Camera.getNumberOfCameras(); nCam++) {
            Camera.getCameraInfo(nCam, cameraInfo);
            if (cameraInfo.facing == preferredCameraDirection) {
                cameraOrientation = cameraInfo.orientation;
                camNumber = nCam;
                break;
            }
        }

        pic = Camera.open(camNumber);

        return pic;
    }


    /**
     * NV21 stores a full-resolution Y plane of width*height bytes, followed by rows of interleaved
     * V/U bytes at half vertical resolution, each row as wide as the frame. The output holds
     * liveWidth*liveHeight Y bytes plus half as many chroma bytes; a 200x100 crop takes 20000 +
     * 10000 = 30000 bytes. Even-aligned left and top coordinates keep each V/U pair intact.
     */
    private Sample getCroppedSample(Sample frame, RectF sampleSpaceLiveRect) {
        int startY = (int)sampleSpaceLiveRect.top, endY = (int)sampleSpaceLiveRect.bottom;
        int startX = (int)sampleSpaceLiveRect.left;
        int liveWidth = (int)(sampleSpaceLiveRect.right - sampleSpaceLiveRect.left);
        int liveHeight = (int)(sampleSpaceLiveRect.bottom - sampleSpaceLiveRect.top);
        byte[] croppedFrameBuf = new byte[(liveHeight/2 + liveHeight) * liveWidth];
        int y;

        // Copy Y image data
        for (y = startY; y < endY; y++) {
            System.arraycopy(frame.getBuffer(), frame.getWidth()*y + startX,
                             croppedFrameBuf, liveWidth * (y - startY),
                             liveWidth);
        }

        // Copy UV image data
        int dstOffs = liveWidth*liveHeight;
        // Source row y uses chroma row y/2, so stepping y by 2 copies one chroma row per pair of
        // luma rows.
        for (y = startY; y < endY; y += 2) {
            System.arraycopy(frame.getBuffer(), frame.getWidth()*frame.getHeight() + y/2*frame.getWidth() + startX,
                             croppedFrameBuf, dstOffs,
                             liveWidth);
            dstOffs += liveWidth;
        }

        return new Sample(croppedFrameBuf, liveWidth, liveHeight);
    }


    /**
     * Extraction and validation run outside the lock on the back buffers. Only the swap into the
     * shared fields, and the timer decisions, happen while holding this object's monitor.
     */
    private void processPreviewFrame(byte[] buf) {
        Sample frame = new Sample(buf, previewSize.width, previewSize.height);
        Sample croppedFrame = getCroppedSample(frame, sampleSpaceLiveRect);
        boolean isValidDetection = true;
        ArrayList<Integer> tmp;

        // The back buffers still hold the frame before last, so they are emptied before the
        // constraints refill them.
        prevDetectionHints.clear();
        prevFeatures.clear();

        // Every constraint extracts its features before any validation, so each validator can read
        // features produced by the others.
        for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
            constraint.extractFeaturesFromImage(croppedFrame, prevFeatures);

        // No short-circuit: every constraint validates and can add hints, even after one has
        // failed.
        for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
            if (!constraint.validateAcquiredImageWithFeatures(croppedFrame, prevFeatures, prevDetectionHints))
                isValidDetection = false;

        synchronized (this) {
            detectedFrame = croppedFrame;
            grabbedFrame = frame;

            // Listeners are only notified when the hint list differs from the previous frame's.
            // The posted runnable reads `detectionHints` when it runs, so it sees whatever list is
            // current at that moment.
            if (!prevDetectionHints.equals(detectionHints)) {
                tmp = detectionHints;
                detectionHints = prevDetectionHints;
                prevDetectionHints = tmp;
                Log.d(TAG, "processPreviewFrame: new detection hints: " + detectionHints.toString());

                post(new Runnable() {
                    @Override
                    public void run() {
                        for (Listener listener : listeners)
                            listener.onSamplerViewHintsChanged(detectionHints);
                    }
                });
            }

            {{
                // Features are swapped on every frame, so `features` always matches
                // `detectedFrame`.
                HashMap<String, Object> tempHashMap = features;
                features = prevFeatures;
                prevFeatures = tempHashMap;
            }}

            // The countdown is cancelled only on a change from valid to invalid, not on every
            // invalid frame.
            if (!isValidDetection) {
                lastDetectionTime = -1;
                if (validDetection) {
                    Log.d(TAG, "processPreviewFrame: Invalid detection; cancelling timer.");
                    validDetection = false;
                    hourglass.stopTimer();
                }
            }
            else {
                validDetection = true;
                // While a countdown runs, valid frames change nothing else; the early return also
                // skips the overlay redraw for this frame.
                if(hourglass.isLoading()){
                    return;
                }
                else if (acquisitionEnabled) {
                    // The completion check repeats the validity test because invalid frames could
                    // have arrived after the countdown began. Success stops the camera first, then
                    // posts the listener event.
                    hourglass.startTimer((int)(detectionTimeout*1000), new Hourglass.OnTimerFinishedListener() {
                        @Override
                        public void onTimerFinished() {
                            if (validDetection) {
                                Log.d(TAG, "processPreviewFrame: Detection timer done.");
                                endSampling();
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fireDetectionSuccessEvent();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }

        // Redraws the indicators for the newly stored frame and features.
        overlayView.invalidate();
    }


    /**
     * Runs after `endSampling`, when no more frames arrive, so `detectedFrame` and `features`
     * still hold the frame that completed the countdown.
     */
    private void fireDetectionSuccessEvent() {
        Log.d(TAG, "fireDetectionSuccessEvent: Enter.");

        for (Listener listener: listeners)
            listener.onSamplerViewCollected(detectedFrame, features);
    }


    /**
     * The hourglass and overlay must exist before `setShowIndicators`, which changes the overlay's
     * visibility.
     */
    private void init() {
        listeners = new ArrayList<Listener>();
        constraints = new ArrayList<ImageSamplerViewAcquisitionConstraint>();
        annunciatorProviders = new ArrayList<ImageSamplerViewAnnunciatorProviderConstraint>();

        detectionHints = new ArrayList<Integer>();
        prevDetectionHints = new ArrayList<Integer>();
        features = new HashMap<>();
        prevFeatures = new HashMap<>();

        preferredCameraDirection = Camera.CameraInfo.CAMERA_FACING_FRONT;
        hourglass = new Hourglass(getContext());

        overlayView = new OverlayView();
        setAcquisitionEnabled(false);
        setShowIndicators(false);
        setWillNotDraw(false);
        setDetectionTimeout(0.5);

        requestedObjectWidthInCm = -1;
    }


    /**
     * The full frame is used when either requested dimension is -1.
     */
    private boolean fullFrameRequested() {
        return requestedSampleWidth == -1 || requestedSampleHeight == -1;
    }


    /**
     * Builds the preview-to-view mapping in steps. It centres the frame on the origin, rotates by
     * the sensor orientation, mirrors for the front camera, and shifts the rotated frame, now
     * height by width, back to positive coordinates. It then scales and centres it in the view.
     * Does nothing until a preview size exists.
     */
    private synchronized void updateSampleToViewMatrix() {
        if (previewSize == null) {
            Log.d(TAG, "updateSampleToViewMatrix: No preview. Bagging out.");
            return;
        }

        int effectiveRequestedSampleWidth = fullFrameRequested() ? previewSize.width : requestedSampleWidth;
        int effectiveRequestedSampleHeight = fullFrameRequested() ? previewSize.height : requestedSampleHeight;
        Rect effectiveLiveRect = (liveRect != null) && !fullFrameRequested() ? liveRect : new Rect(0, 0, getWidth(), getHeight());
        int effectiveCameraOrientation = cameraOrientation;

        Matrix matrix = new Matrix();
        matrix.postTranslate(-previewSize.width/2, -previewSize.height/2);
        matrix.postRotate(effectiveCameraOrientation);
        if (preferredCameraDirection == Camera.CameraInfo.CAMERA_FACING_FRONT)
            matrix.postScale(-1, 1);
        matrix.postTranslate(previewSize.height/2, previewSize.width/2);
        // The rotated sample has width and height swapped, so the live rectangle's width/height is
        // compared with the requested height/width. Example: a 600x800 live rect and a 640x480
        // request give 0.75 vs 0.75, not greater, so the scale is 600/480 = 1.25, fitting the
        // 480x640 rotated sample exactly to 600x800.
        float sampleScale = (float)effectiveLiveRect.width()/effectiveLiveRect.height() >
                            (float)effectiveRequestedSampleHeight/effectiveRequestedSampleWidth
                          ? (float)effectiveLiveRect.height()/effectiveRequestedSampleWidth
                          : (float)effectiveLiveRect.width()/effectiveRequestedSampleHeight;
        matrix.postScale(sampleScale, sampleScale);
        matrix.postTranslate((getWidth() - previewSize.height*sampleScale)/2,
                (getHeight() - previewSize.width*sampleScale)/2);
        sampleToViewMatrix = matrix;

        if (picView != null) {
            // TextureView stretches the buffer to fill itself. `m2` first scales that back to
            // preview-pixel units, flips front-camera content across the preview width, then
            // applies `sampleToViewMatrix`.
            float scaleH = (float)previewSize.width / picView.getWidth();
            float scaleV = (float)previewSize.height / picView.getHeight();
            Matrix m2 = new Matrix();
            m2.postScale(scaleH, scaleV);

            if (preferredCameraDirection == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                m2.postScale(-1, 1);
                m2.postTranslate(previewSize.width, 0);
            }

            m2.postConcat(sampleToViewMatrix);

            picView.setTransform(m2);
        }

        // The inverse maps the live rectangle into preview pixels; `mapRect` returns a bounding
        // box, so left stays below right even after rotation or mirroring.
        Matrix viewToSampleMatrix = new Matrix();
        sampleToViewMatrix.invert(viewToSampleMatrix);
        RectF effectiveLiveRectF = new RectF(effectiveLiveRect);
        viewToSampleMatrix.mapRect(effectiveLiveRectF);

        // Clearing bit 0 rounds each coordinate down to an even value, so the crop starts on a
        // chroma pair: 101.7 becomes 101 and then 100.
        sampleSpaceLiveRect = new RectF((int)(effectiveLiveRectF.left) & ~0x1,
                (int)(effectiveLiveRectF.top) & ~0x1,
                (int)(effectiveLiveRectF.right) & ~0x1,
                (int)(effectiveLiveRectF.bottom) & ~0x1);
        RectF previewRectF = new RectF(0,0,previewSize.width, previewSize.height);

        Log.d(TAG, "updateSampleToViewMatrix: effectiveLiveRect=" + effectiveLiveRect);
        Log.d(TAG, "updateSampleToViewMatrix: preview size = [" + previewSize.width + ", " + previewSize.height + "]");
        Log.d(TAG, "updateSampleToViewMatrix: Effective requested sample size=[" + effectiveRequestedSampleWidth + ", " + effectiveRequestedSampleHeight + "]");
        Log.d(TAG, "updateSampleToViewMatrix: sampleToView =" + sampleToViewMatrix);
        Log.d(TAG, "updateSampleToViewMatrix: viewToSample =" + viewToSampleMatrix);
        Log.d(TAG, "updateSampleToViewMatrix: sampleSpaceLiveRect=" + sampleSpaceLiveRect);
        // Clipping to the preview bounds keeps `getCroppedSample` from reading outside the frame
        // buffer.
        if (!previewRectF.contains(sampleSpaceLiveRect)) {
            sampleSpaceLiveRect.intersect(previewRectF);
            Log.w(TAG, "updateSampleToViewMatrix: adjusted sampleSpaceLiveRect=" + sampleSpaceLiveRect + " (effectiveLiveRect = " + effectiveLiveRect + ")");
        }

        // Cropped coordinates are shifted by the crop origin to become full-frame coordinates,
        // then mapped into the view.
        croppedSampleToView = new Matrix();
        croppedSampleToView.setTranslate(sampleSpaceLiveRect.left, sampleSpaceLiveRect.top);
        croppedSampleToView.postConcat(sampleToViewMatrix);
    }

    /**
     * Lays out annunciator drawables in a row or a column and keeps the strip's total size for
     * centring.
     */
    private class AnnunciatorStrip {
        private boolean horizontal;
        private int width, height;
        private List<ImageSamplerViewAnnunciator> annunciators;

        private static final int ANNUNICATOR_SPACING = 5;

        AnnunciatorStrip(boolean horizontal) {
            this.horizontal = horizontal;
            annunciators = new LinkedList<>();
        }

        void reset() {
            annunciators.clear();
            width = height = 0;
        }

        /**
         * The main axis grows by each drawable's size plus spacing, and the cross axis keeps the
         * largest. For example, two 24x24 drawables in a horizontal strip give width 58 and height
         * 24.
         */
        void addAnnunciator(ImageSamplerViewAnnunciator annunciator) {
            annunciators.add(annunciator);
            if (horizontal) {
                width += annunciator.getDrawable().getIntrinsicWidth() + ANNUNICATOR_SPACING;
                height = height > annunciator.getDrawable().getIntrinsicHeight() ? height : annunciator.getDrawable().getIntrinsicHeight();
            }
            else {
                height += annunciator.getDrawable().getIntrinsicHeight() + ANNUNICATOR_SPACING;
                width = width > annunciator.getDrawable().getIntrinsicWidth() ? width : annunciator.getDrawable().getIntrinsicWidth();
            }
        }

        /**
         * Alignment -1, 0 or 1 gives factor 0, 0.5 or 1, placing each drawable at the start,
         * centre or end of the cross axis. A 20 px drawable centred in a 30 px strip is offset by
         * 5.
         */
        void drawAtPoint(Canvas c, int x, int y, int alignment) {
            float alignFactor = 0.5f*(alignment+1);

            for (ImageSamplerViewAnnunciator annunciator : annunciators) {
                Drawable d = annunciator.getDrawable();

                if (horizontal) {
                    d.setBounds(x, y + (int)((height-d.getIntrinsicHeight())*alignFactor),
                        x + d.getIntrinsicWidth(),
                        y + (int)((height-d.getIntrinsicHeight())*alignFactor + d.getIntrinsicHeight()));
                    x += d.getIntrinsicWidth() + ANNUNICATOR_SPACING;
                }
                else {
                    d.setBounds(x + (int)((width-d.getIntrinsicWidth())*alignFactor), y,
                        x + (int)((width-d.getIntrinsicWidth())*alignFactor) + d.getIntrinsicWidth(),
                        y + d.getIntrinsicHeight());
                    y += d.getIntrinsicHeight() + ANNUNICATOR_SPACING;
                }
                d.draw(c);
            }
        }

        int getWidth() {
            return width;
        }

        int getHeight() {
            return height;
        }
    }

    /**
     * Draws constraint indicators and annunciator strips over the preview while holding the
     * sampler's monitor, so frame, features and matrices are consistent with each other.
     */
    private class OverlayView extends View {
        private AnnunciatorStrip annunciatorStrips[];

        public OverlayView() {
            super(ImageSamplerView.this.getContext());
            setWillNotDraw(false);

            // One strip per placement, indexed by the enum ordinal.
            annunciatorStrips = new AnnunciatorStrip[ImageSamplerViewAnnunciator.Placement.values().length];
            annunciatorStrips[ImageSamplerViewAnnunciator.Placement.TOP.ordinal()] = new AnnunciatorStrip(true);
            annunciatorStrips[ImageSamplerViewAnnunciator.Placement.BOTTOM.ordinal()] = new AnnunciatorStrip(true);
            annunciatorStrips[ImageSamplerViewAnnunciator.Placement.LEFT.ordinal()] = new AnnunciatorStrip(true);
            annunciatorStrips[ImageSamplerViewAnnunciator.Placement.RIGHT.ordinal()] = new AnnunciatorStrip(true);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            synchronized (ImageSamplerView.this) {
                if (detectedFrame != null) {
                    // Draw constraint indicators in the sample frame of reference
                    canvas.save();
                    // Constraints draw in cropped-sample coordinates; `croppedSampleToView`
                    // carries them onto the preview.
                    canvas.concat(croppedSampleToView);
                    for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
                        constraint.drawIndicatorsForAcquiredImageWithFeatures(detectedFrame, features, getContext(), canvas);

                    // The hourglass state follows the detected frame's flag on every overlay draw.
                    hourglass.visibility(detectedFrame);

                    canvas.restore();

                    // Now in device frame of reference

                    for (AnnunciatorStrip strip : annunciatorStrips)
                        strip.reset();

                    for (ImageSamplerViewAnnunciatorProviderConstraint annunciatorProvider : annunciatorProviders)
                        for (ImageSamplerViewAnnunciator annunciator : annunciatorProvider.getAnnunciators())
                            annunciatorStrips[annunciator.getPlacement().ordinal()].addAnnunciator(annunciator);


                    // Top and bottom strips are centred horizontally and inset 3 px from their
                    // edges; left and right strips are centred vertically and inset 3 px from the
                    // sides.
                    annunciatorStrips[ImageSamplerViewAnnunciator.Placement.TOP.ordinal()].drawAtPoint(canvas,
                            (canvas.getWidth()-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.TOP.ordinal()].getWidth())/2,
                            3, 0);

                    annunciatorStrips[ImageSamplerViewAnnunciator.Placement.BOTTOM.ordinal()].drawAtPoint(canvas,
                            (canvas.getWidth()-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.BOTTOM.ordinal()].getWidth())/2,
                            canvas.getHeight()-3-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.BOTTOM.ordinal()].getHeight(),
                            0);

                    annunciatorStrips[ImageSamplerViewAnnunciator.Placement.LEFT.ordinal()].drawAtPoint(canvas, 3,
                            (canvas.getHeight()-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.LEFT.ordinal()].getHeight())/2,
                            0);

                    annunciatorStrips[ImageSamplerViewAnnunciator.Placement.RIGHT.ordinal()].drawAtPoint(canvas,
                            canvas.getWidth()-3-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.RIGHT.ordinal()].getWidth(),
                            (canvas.getHeight()-annunciatorStrips[ImageSamplerViewAnnunciator.Placement.RIGHT.ordinal()].getHeight())/2,
                            0);
                }
            }
        }
    }


    /**
     * Holds a raw NV21 buffer with its dimensions; the constructor keeps the array reference it is
     * given. `isShowingConstraint` has three states: null hides the hourglass, true uses the
     * success background and false the regular one.
     */
    public static class Sample {
        public byte[] buffer;
        final int width, height;
        private Boolean isShowingConstraint = null;

        public Sample(byte[] buf, int w, int h) {
            buffer = buf;
            width = w;
            height = h;
        }


        public byte[] getBuffer() {
            return buffer;
        }


        public int getWidth() {
            return width;
        }


        public int getHeight() {
            return height;
        }


        // Converts the NV21 frame to RGBA, rotated by 270 degrees
        public byte[] createRgbaBufferWith270DegreesRotation() {
            // The output is h pixels wide and w tall, at 4 bytes per pixel. Input pixel (x, y)
            // goes to output row w-1-x, column y: the row offset starts at the last row and moves
            // up one stride per x. In a 4x2 frame, (0,0) lands at byte 24 (row 3) and (3,1) at
            // byte 4 (row 0, column 1).
            int frameSize = this.width * this.height, w = width, h = height;
            byte[] img = getBuffer();
            byte[] out = new byte[getHeight()*width*4];
            int yOffs=0;
            int uvp, Y, u, v, R,G,B;
            int outStride = h*4, outOffs;

            for (int y = 0; y < h; y++) {
                outOffs = y*4 + (w-1)*outStride;
                // Each chroma row serves two luma rows, so the pointer is reset per row from y >>
                // 1.
                uvp = frameSize + (y >> 1) * w;
                for (int x = 0; x < w; x++, outOffs -= outStride) {
                    Y = img[yOffs] & 0xff;
                    // NV21 stores V before U; both are centred by subtracting 128.
                    v = ((int)img[uvp] & 0xff) - 128;
                    u = ((int)(img[uvp+1]) & 0xff) - 128;

                    // Fixed-point conversion where >>8 divides by 256. For example, Y = 100, v =
                    // 20, u = 0 gives R = 100 + 7020>>8 = 127, G = 100 - 3580>>8 = 87 and B = 100.
                    R = Y + ((v*351)>>8);
                    G = Y - ((v*179 + u*86)>>8);
                    B = Y + ((u*443)>>8);

                    R     = R > 255 ? 255 : (R < 0 ? 0 : R);
                    out[outOffs] = (byte)(R & 0xff);
                    outOffs++;
                    G     = G > 255 ? 255 : (G < 0 ? 0 : G);
                    out[outOffs] = (byte)(G & 0xff);
                    outOffs++;
                    B     = B > 255 ? 255 : (B < 0 ? 0 : B);
                    out[outOffs] = (byte)(B & 0xff);
                    // Alpha is fully opaque.
                    out[outOffs+1] = (byte)(0xff);
                    // Steps back from the blue byte to the pixel start before the loop moves up
                    // one output row.
                    outOffs -= 2;

                    // One V/U pair covers two horizontal pixels, so the chroma pointer advances
                    // every second pixel. `yOffs` runs on across rows, so the parity stays aligned
                    // only when the width is even.
                    if((++yOffs & 0x00000001) == 0){
                        uvp+=2;
                    }
                }

            }

            return out;
        }

        public void setShowingConstraint(Boolean showingConstraint) {
            isShowingConstraint = showingConstraint;
        }
    }

    /**
     * Countdown indicator shown as a ProgressBar in the parent layout; `isLoading` is true from
     * `startTimer` until the countdown finishes or is stopped.
     */
    public static class Hourglass {
        private boolean isLoading = false;
        private ProgressBar ivHourglassBg;
        private final int ivSize;
        private CountDownTimer completionTimer;

        public interface OnTimerFinishedListener {
            public void onTimerFinished();
        }

        /**
         * The private constructor means only the sampler view creates one. The bar is a square of
         * `ivSize` pixels with progress 0 and starts hidden.
         */
        private Hourglass(Context context) {
            ivHourglassBg = new ProgressBar(context, null, android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal);
            ivSize = context.getResources().getDimensionPixelSize(R.dimen._TS_dimen_40);
            ivHourglassBg.setLayoutParams(new RelativeLayout.LayoutParams(ivSize, ivSize));
            ivHourglassBg.setProgressDrawable(context.getResources().getDrawable(R.drawable.ic_face_hourglass_progress_bar));

            ivHourglassBg.setBackground(context.getResources().getDrawable(R.drawable.ic_face_hourglass_regular));

            ivHourglassBg.setIndeterminate(false);
            ivHourglassBg.setProgress(0);
            ivHourglassBg.setVisibility(INVISIBLE);
        }

        public boolean isLoading() {
            return isLoading;
        }

        public void reset(){
            ivHourglassBg.setVisibility(INVISIBLE);
            ivHourglassBg.setProgress(0);
        }

        /**
         * Centres the indicator on the live rectangle's top-right corner, but only once. Insertion
         * requires no parent yet, a left margin still below 1 and a positive target. Example:
         * right 500, top 100, size 40 gives margins 480 and 80; later calls do not move it.
         */
        void setMargin(Rect liveRect, RelativeLayout layout) {
            boolean insertToLayout;
            int left = liveRect.right;
            // Gets left margin of current ivHourglass layout
            int curLeft = ((RelativeLayout.LayoutParams)ivHourglassBg.getLayoutParams()).leftMargin;

            // Insert only if not yet placed and its new location is on the screen
            insertToLayout = (left > 0 && curLeft < 1 && ivHourglassBg.getParent() == null) ? true : false;
            if (insertToLayout) {
                RelativeLayout.LayoutParams rlLayout = (RelativeLayout.LayoutParams)ivHourglassBg.getLayoutParams();

                rlLayout.leftMargin = left - ivSize / 2;
                rlLayout.topMargin = liveRect.top - ivSize / 2;

                layout.addView(ivHourglassBg);
            }
        }

        /**
         * A null sample or unset flag hides the bar; otherwise the background is switched and the
         * bar is shown.
         */
        void visibility(Sample sample) {
            if(sample == null || sample.isShowingConstraint == null){
                if(ivHourglassBg.isShown()){
                    ivHourglassBg.setVisibility(INVISIBLE);
                }
            } else {
                if(sample.isShowingConstraint) {
                    ivHourglassBg.setBackground(ivHourglassBg.getContext().getResources().getDrawable(R.drawable.ic_face_hourglass_success));
                } else {
                    ivHourglassBg.setBackground(ivHourglassBg.getContext().getResources().getDrawable(R.drawable.ic_face_hourglass_regular));
                }

                if (!ivHourglassBg.isShown()) {
                    ivHourglassBg.setVisibility(VISIBLE);
                }
            }
        }

        /**
         * The bar's maximum equals the timeout, ticking every 50 ms with progress set to elapsed
         * time plus 150. With 500 ms, the first tick at about 500 ms remaining shows 150. On
         * finish, the bar fills and hides, and `isLoading` is cleared before the listener runs.
         */
        void startTimer(final int timeoutMillisec, final OnTimerFinishedListener listener) {
            // isLoading stays true until onFinish or stopTimer clears it.
            isLoading = true;
            Log.v(TAG, "startTimer() started timer");
            ivHourglassBg.setMax(timeoutMillisec);
            ivHourglassBg.setSecondaryProgress(timeoutMillisec);
            completionTimer = new CountDownTimer (timeoutMillisec, 50){
                @Override
                public void onTick(long millisUntilFinished) {
                    int countdown = (int) (timeoutMillisec+150 - millisUntilFinished);
                    ivHourglassBg.setProgress(countdown);
                }

                @Override
                public void onFinish() {
                    Log.v(TAG, "startTimer() finished timer");
                    ivHourglassBg.setProgress(ivHourglassBg.getMax());
                    visibility (null);
                    isLoading = false;
                    listener.onTimerFinished();
                    completionTimer = null;
                }
            };
            completionTimer.start();
        }

        /**
         * Does nothing when no countdown is active; otherwise it hides and zeroes the bar, cancels
         * the timer and clears the loading flag.
         */
        void stopTimer(){
            if( completionTimer !=null){
                Log.d(TAG, "stopTimer() called. timer isn't null");
                {{
                    this.reset();
                    completionTimer.cancel();
                }}
                isLoading = false;
                completionTimer = null;
            }
        }
    }
}
