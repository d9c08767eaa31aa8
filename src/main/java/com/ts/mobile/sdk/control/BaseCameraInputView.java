/*
 * Camera capture view that runs an image-sampling challenge and reports the resulting response,
 * hints and errors to a client listener. setAcquisitionChallenges must succeed first: it picks the
 * challenge, builds the ImageSamplerView through prepareView and lets the challenge configure it,
 * after which startSampling and the sampler setters act on that view. Collected samples go to the
 * challenge, which produces a byte payload asynchronously; subclasses turn it into a response and
 * localize hint ids. Outgoing callbacks pass through ListenerWrapper, which posts them to the main
 * looper. An optional bottom grid of detection buttons opens and closes by animating its height.
 */
package com.ts.mobile.sdk.control;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.impl.CameraInputResponseImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCameraInputView extends RelativeLayout implements ImageSamplerView.Listener
{
    private static final String TAG = Log.getLogTag( BaseCameraInputView.class );

    private ListenerWrapper mListenerWrapper;
    private ImageSamplerView mSamplerView;
    /**
     * Set from the first challenge that parses; onSamplerViewCollected and getChallengeHandler
     * rely on it.
     */
    private ImageSamplingSampleChallenge mChallengeHandler;
    private CameraInputResponse mLastResponse;
    /**
     * Created lazily by setDetectionButtons the first time it gets at least one button, and null
     * before that.
     */
    private GridLayout mDetectionButtons;
    private int mDetectionButtonHeight;
    private int mDetectionButtonMargin;
    /**
     * Last requested panel state, used so a repeated request neither changes state nor restarts an
     * animation.
     */
    private boolean mDetectionButtonsShown;

    public BaseCameraInputView(Context context)
    {
        this(context, null);
    }

    public BaseCameraInputView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BaseCameraInputView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Callbacks are posted to the context's main looper, so the client listener runs on the UI
        // thread whatever thread the sampler or challenge reports from.
        mListenerWrapper = new ListenerWrapper(context.getMainLooper());

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts 50 dp to pixels with integer math: densityDpi 480 gives 50*480/160 = 150 px,
        // and 213 gives 10650/160 = 66 after truncation. The margin is 5 raw pixels, not scaled.
        mDetectionButtonHeight = 50 * metrics.densityDpi / 160;
        mDetectionButtonMargin = 5;
    }

    public void startSampling()
    {
        try
        {
            // Any Throwable, including one raised when no sampler view has been built yet, is
            // logged and reported as a collection error instead of reaching the caller.
            mSamplerView.startSampling();
        }
        catch (Throwable e)
        {
            Log.e(TAG, "caught sampling exception: " + e.getMessage());
            mListenerWrapper.onResponseCollectionError(e);
        }
    }

    public void cancelSampling()
    {
        // This and the setters below use mSamplerView directly, so they need a prior successful
        // setAcquisitionChallenges; setLiveRect is the one that checks for null.
        mSamplerView.cancelSampling();
    }

    public void setAcquisitionEnabled(boolean _acquisitionEnabled)
    {
        mSamplerView.setAcquisitionEnabled(_acquisitionEnabled);
    }

    public void setUseBackCamera(boolean _useBackCamera)
    {
        if (_useBackCamera)
        {
            mSamplerView.setPreferredCameraDirection(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        else
        {
            mSamplerView.setPreferredCameraDirection(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    public void setDetectionTimeout(double _timeoutSeconds)
    {
        mSamplerView.setDetectionTimeout(_timeoutSeconds);
    }


    public void setAcquisitionChallenges(List<JSONObject> _challenges)
    {
        try
        {
            JsonParser jp = new JsonParser();
            // take first parseable challenge
            for (JSONObject challenge : _challenges)
            {
                // Only a JsonSyntaxException moves on to the next entry; the first challenge that
                // converts ends the loop, and any other exception aborts the whole call through
                // the outer catch.
                try
                {
                    mChallengeHandler = ImageSamplingSampleChallenge.fromJson((JsonObject) jp.parse(challenge.toString()));
                    break;
                }
                catch (JsonSyntaxException e)
                {
                    Log.w(TAG, "caught JSON exception: ", e);
                }
            }
            // When no handler is set the error is reported and prepareView is not reached, so the
            // existing sampler view stays as it was.
            if (mChallengeHandler == null)
            {
                Log.e(TAG, "Failed to find challenge");
                mListenerWrapper.onResponseCollectionError(new IllegalArgumentException("failed to find challenge"));
                return;
            }
        }
        catch (Throwable e)
        {
            Log.w(TAG, "caught challenge exception: " + e.getMessage());
            mListenerWrapper.onResponseCollectionError(e);
            return;
        }

        // The sampler view is rebuilt on each successful call and then handed to the challenge so
        // it can configure the new view.
        prepareView();
        mChallengeHandler.prepareViewForAcquisition(mSamplerView);
    }

    public void setShowIndicators(boolean _show)
    {
        mSamplerView.setShowIndicators(_show);
    }

    public void setLiveRect(Rect _liveRect)
    {
        if (mSamplerView != null)
        {
            mSamplerView.setLiveRect(_liveRect);
        }
    }

    public ListenerWrapper getListener()
    {
        return mListenerWrapper;
    }

    public void setListener(Listener _listener)
    {
        // The assignment itself is posted, so callbacks posted before this call still see the
        // previous listener and those posted after it see the new one.
        this.mListenerWrapper.setListener(_listener);
    }

    protected ImageSamplingSampleChallenge getChallengeHandler()
    {
        return mChallengeHandler;
    }

    protected void prepareView()
    {
        // Removing the previous view keeps only one sampler in the layout across repeated setups;
        // the new view reports samples and hints to this object, and its hourglass goes to the
        // wrapper for error resets.
        if (mSamplerView != null)
        {
            this.removeView(mSamplerView);
        }
        mSamplerView = new ImageSamplerView(getContext());
        mSamplerView.addListener(this);
        mListenerWrapper.setHourglass(mSamplerView.getHourglass());
        this.addView(mSamplerView);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (mSamplerView != null)
        {
            // The sampler fills the whole view in local coordinates, width r - l and height b - t;
            // the button grid keeps the place RelativeLayout gave it.
            mSamplerView.layout(0, 0, r - l, b - t);
        }
    }

    protected void postChallengeResponse(byte[] response)
    {
        try
        {
            // The subclass builds the response from the raw payload; if it throws, the exception
            // is wrapped as an IllegalStateException and nothing is delivered as collected.
            mLastResponse = setCameraInputResponse(response);
        }
        catch (Exception e)
        {
            mListenerWrapper.onResponseCollectionError(new IllegalStateException("failed to build challenge response", e));
            return;
        }
        mListenerWrapper.onResponseCollected(mLastResponse);
    }

    @Override
    public void onSamplerViewCollected(ImageSamplerView.Sample _sample, Map<String, Object> _trackedFeatures)
    {
        // The challenge turns the sample and tracked features into a byte payload through an
        // ObservableFuture; completion goes through postChallengeResponse, rejection becomes an
        // IllegalArgumentException.
        mChallengeHandler.getResponseFromSampleWithFeatures(_sample, _trackedFeatures).addListener(new ObservableFuture.Listener<byte[]>()
        {
            @Override
            public void onComplete(byte[] payload)
            {
                Log.d(TAG, "sampling completed");
                postChallengeResponse(payload);
            }

            @Override
            public void onReject(Throwable throwable)
            {
                Log.e(TAG, " sampling rejected: " + throwable.getMessage());
                mListenerWrapper.onResponseCollectionError(new IllegalArgumentException(" sampling rejected", throwable));
            }
        });
    }

    @Override
    public void onSamplerViewHintsChanged(List<Integer> _hintIds)
    {
        // Hint ids are localized by the subclass on the calling thread; only the resulting strings
        // are posted.
        mListenerWrapper.onHintsChanged(localizeHints(_hintIds));
    }

    protected abstract List<String> localizeHints(List<Integer> _hintIds);

    protected abstract CameraInputResponseImpl setCameraInputResponse(byte[] _responseBuffer) throws Exception;

    public void setDetectionButtonsPanelShown(boolean _detectionButtonsShown)
    {
        // Returning early on an unchanged state keeps the flag and the animation in step with real
        // changes only.
        if (_detectionButtonsShown == mDetectionButtonsShown) return;
        mDetectionButtonsShown = _detectionButtonsShown;
        if (!_detectionButtonsShown)
        {
            // Collapses to height 0 over 500 ms through HeightProperty, which rewrites the layout
            // params on each frame.
            ObjectAnimator collapseAnimator = ObjectAnimator.ofInt(mDetectionButtons, new HeightProperty(), 0);
            collapseAnimator.setDuration(500);
            collapseAnimator.start();
        }
        else
        {
            // Opens to a single row: button height plus top and bottom margin, e.g. 150 + 2*5 =
            // 160 px; further rows stay hidden until More expands the bar.
            ObjectAnimator expandAnimator = ObjectAnimator.ofInt(mDetectionButtons, new HeightProperty(), getDetectionButtonHeight() + getDetectionButtonMargin() * 2);
            expandAnimator.setDuration(500);
            expandAnimator.start();
        }
    }

    public int getDetectionButtonHeight()
    {
        return mDetectionButtonHeight;
    }

    public void setDetectionButtonHeight(int detectionButtonHeight)
    {
        mDetectionButtonHeight = detectionButtonHeight;
    }

    public int getDetectionButtonMargin()
    {
        return mDetectionButtonMargin;
    }

    public void setDetectionButtonMargin(int _detectionButtonMargin)
    {
        mDetectionButtonMargin = _detectionButtonMargin;
    }


    private void setSingleDetectionButton(View _button)
    {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.setGravity(Gravity.FILL_HORIZONTAL);
        lp.setMargins(mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin);
        mDetectionButtons.addView(_button, lp);
    }

    private void setMultipleDetectionButtons(View[] _buttons)
    {
        // GridLayout.LayoutParams takes the row spec first, so these specs put the first button at
        // row 0, column 0.
        GridLayout.Spec column = GridLayout.spec(0);
        // create row 0
        GridLayout.Spec row = GridLayout.spec(0, GridLayout.FILL);
        GridLayout.LayoutParams lp1 = new GridLayout.LayoutParams(column, row);
        lp1.setMargins(mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin);
        lp1.setGravity(Gravity.LEFT);
        mDetectionButtons.addView(_buttons[0], lp1);

        // More button in the second column of row 0, expands the bar to show all rows
        GridLayout.Spec columnForMoreButton = GridLayout.spec(1, GridLayout.FILL);
        // Row spec index 0 and column spec index 1 place More beside the first button in row 0.
        GridLayout.LayoutParams lp2 = new GridLayout.LayoutParams(column, columnForMoreButton);
        lp2.setMargins(mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin,
                mDetectionButtonMargin);
        lp2.setGravity(Gravity.RIGHT);
        Button more = createDetectionButton("More...");
        more.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                expandDetectionButtonsBar();
            }
        });
        mDetectionButtons.addView(more, lp2);

        // create rows for the remaining buttons
        GridLayout.Spec columnAcrossTheScreen = GridLayout.spec(0, 2, GridLayout.FILL); // column 0 with colSpan 2

        // Button i goes to row i spanning both columns; with three buttons, row 0 holds the first
        // button and More, rows 1 and 2 hold the others.
        for (int i = 1; i < _buttons.length; i++)
        { // 1 because the first row is occupied by the first button
            GridLayout.Spec rowx = GridLayout.spec(i);
            GridLayout.LayoutParams lpx = new GridLayout.LayoutParams(rowx, columnAcrossTheScreen);
            lpx.setMargins(mDetectionButtonMargin,
                    mDetectionButtonMargin,
                    mDetectionButtonMargin,
                    mDetectionButtonMargin);
            lpx.setGravity(Gravity.FILL_HORIZONTAL);
            mDetectionButtons.addView(_buttons[i], lpx);
        }
    }

    private void expandDetectionButtonsBar()
    {
        // Sizes the bar to show every row: three rows at 150 px height and 5 px margin give (10 +
        // 150) * 3 = 480 px.
        int totalSize = (mDetectionButtonMargin * 2 + mDetectionButtonHeight) * mDetectionButtons.getRowCount();
        ObjectAnimator anim = ObjectAnimator.ofInt(mDetectionButtons, new HeightProperty(), totalSize);
        anim.setDuration(500);
        anim.start();
    }

    public void setDetectionButtons(View[] _buttons)
    {
        // An empty array clears and hides an existing panel; if the panel was never created
        // nothing happens.
        if (_buttons.length == 0)
        {
            if (mDetectionButtons != null)
            {
                mDetectionButtons.removeAllViews();
                setDetectionButtonsPanelShown(false);
            }
        }
        else
        {
            if (mDetectionButtons == null)
            {
                setupDetectionButtonsView();
            }
            // Old buttons are removed first, so each call replaces the set instead of appending to
            // it.
            mDetectionButtons.removeAllViews();
            if (_buttons.length == 1)
            {
                setSingleDetectionButton(_buttons[0]);
            }
            else
            {
                setMultipleDetectionButtons(_buttons);
            }
            setDetectionButtonsPanelShown(true);
        }
    }

    protected Button createDetectionButton(String _title)
    {
        Button b = new Button(getContext());
        b.setText(_title);
        // No background and white text to suit the dark panel; the height matches the row height
        // used in the panel size math.
        b.setBackground(null);
        b.setTextColor(Color.WHITE);
        b.setHeight(mDetectionButtonHeight);
        return b;
    }


    private void setupDetectionButtonsView()
    {
        mDetectionButtons = new GridLayout(getContext());
        // Black at alpha 220 of 255, so the sampler view shows faintly through the panel.
        mDetectionButtons.setBackgroundColor(Color.argb(220, 0, 0, 0));
        // Width 0 with left and right parent alignment stretches the grid across the view, and
        // bottom alignment pins it to the lower edge; -1 is RelativeLayout.TRUE for these rules.
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        bottomParams.addRule(ALIGN_PARENT_LEFT, -1);
        bottomParams.addRule(ALIGN_PARENT_RIGHT, -1);
        addView(mDetectionButtons, bottomParams);
    }

    /**
     * Animatable height for ObjectAnimator: get reads the laid-out height, set writes the layout
     * params height.
     */
    private static class HeightProperty extends Property<View, Integer>
    {
        public HeightProperty()
        {
            super(Integer.class, "height");
        }

        @Override
        public Integer get(View view)
        {
            return view.getHeight();
        }

        @Override
        public void set(View view, Integer value)
        {
            view.getLayoutParams().height = value;
            // Reapplying the same params object requests a new layout, so the height change takes
            // effect on each animation frame.
            view.setLayoutParams(view.getLayoutParams());
        }
    }


    /**
     * Handler on the main looper that implements Listener by posting each callback, so calls from
     * any thread reach the client listener in posting order, and are dropped if no listener is set
     * when they run.
     */
    public class ListenerWrapper extends Handler implements Listener
    {

        private Listener mListener;
        private ImageSamplerView.Hourglass mHourglass;

        ListenerWrapper(Looper looper)
        {
            super(looper);
        }

        public void setHourglass(ImageSamplerView.Hourglass hourglass)
        {
            mHourglass = hourglass;
        }

        void setListener(final Listener _listener)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    mListener = _listener;
                }
            });
        }

        @Override
        public void onResponseCollected(final CameraInputResponse _response)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                    {
                        mListener.onResponseCollected(_response);
                    }
                }
            });
        }

        @Override
        public void onResponseCollectionError(final Throwable _t)
        {
            // the hourglass is only set once the sampler view has been prepared
            if (mHourglass != null)
            {
                // The reset runs at once on the reporting thread, before the error is posted.
                mHourglass.reset();
            }
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                    {
                        mListener.onResponseCollectionError(_t);
                    }
                }
            });
        }

        @Override
        public void onHintsChanged(final List<String> _hints)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                    {
                        mListener.onHintsChanged(_hints);
                    }
                }
            });
        }
    }


    public interface Listener
    {
        void onResponseCollectionError(final Throwable _t);

        void onResponseCollected(final CameraInputResponse _response);

        void onHintsChanged(final List<String> _hints);
    }
}
