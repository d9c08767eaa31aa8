/*
 * Plays a video from a URL over a blurred background and closes on a fling, set up the same way as
 * the photo viewer. initialize() hands the URL to the view, then installs the blur and a gesture
 * detector. onTouchEvent() feeds that detector, and its fling handler finishes the activity. Pause
 * and resume are forwarded to the view, so the view is notified of the activity's lifecycle
 * changes.
 */
package com.ixlerex.apps.pwm.wealth.activities.viewers;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.viewers.VideoPlayerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.blur.BlurBehind;

public class VideoPlayerActivity
        extends BaseActivity<VideoPlayerView, BaseActionbarView, VideoPlayerActivity.Parameters> {

    /**
     * Created in initialize(); onTouchEvent() relies on it being set by then.
     */
    private GestureDetectorCompat gestureDetector;

    public static Intent intent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(Parameters.EXTRA_VIDEO_URL, videoUrl);
        return intent;
    }

    @Override
    protected void initialize() {
        view.initialize(parameters.videoUrl);

        BlurBehind.getInstance().withAlpha(50)
                .withFilterColor(ContextCompat.getColor(this, R.color.color_grey_6))
                .setBackground(this);

        // Any fling finishes the player; returning false has no effect on closing.
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        // The view is paused before the base onPause runs.
        view.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The view resumes before the base onResume runs.
        view.onResume();
        super.onResume();
    }

    @Override
    protected VideoPlayerView viewInstance() {
        return new VideoPlayerView();
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector only observes the touch; the base class still decides whether it is
        // handled.
        gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Holds the single video URL extra, bound by its key.
     */
    public static class Parameters extends BaseParameters {

        private static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

        @Parameter(EXTRA_VIDEO_URL)
        public String videoUrl;
    }
}
