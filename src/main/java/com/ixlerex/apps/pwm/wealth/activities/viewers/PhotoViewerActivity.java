/*
 * Displays an image, optionally tied to a publication id, over a blurred background and closes on
 * any fling. Intent extras fill Parameters, and initialize() passes them to the view before
 * setting up the blur and a gesture detector. onTouchEvent() forwards each touch to that detector,
 * whose fling handler finishes the activity.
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
import com.ixlerex.apps.pwm.wealth.ui.views.viewers.PhotoViewerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.blur.BlurBehind;

public class PhotoViewerActivity
        extends BaseActivity<PhotoViewerView, BaseActionbarView, PhotoViewerActivity.Parameters> {

    /**
     * Created in initialize(); onTouchEvent() relies on it being set by then.
     */
    private GestureDetectorCompat gestureDetector;

    public static Intent intent(Context context, String publicationId,
                                String imageUrl) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(Parameters.EXTRA_PUBLICATION_ID, publicationId);
        intent.putExtra(Parameters.EXTRA_IMAGE_URL, imageUrl);
        return intent;
    }

    /**
     * Leaves publicationId unset, so the view receives null for it.
     */
    public static Intent intent(Context context, String imageUrl) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(Parameters.EXTRA_IMAGE_URL, imageUrl);
        return intent;
    }

    @Override
    protected void initialize() {
        // The publication id is null when the one-URL intent() overload was used.
        view.initialize(parameters.publicationId, parameters.imageUrl);

        BlurBehind.getInstance().withAlpha(50)
                .withFilterColor(ContextCompat.getColor(this, R.color.color_grey_6))
                .setBackground(this);

        // A fling in any direction and at any speed closes the viewer; returning false does not
        // undo finish().
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected PhotoViewerView viewInstance() {
        return new PhotoViewerView();
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector only observes the touch; the base class still decides the return value, so
        // gesture handling never consumes the event.
        gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    public static class Parameters extends BaseParameters {
        private static final String EXTRA_PUBLICATION_ID = "PUBLICATION_ID";
        private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

        @Parameter(EXTRA_PUBLICATION_ID)
        public String publicationId;

        @Parameter(EXTRA_IMAGE_URL)
        public String imageUrl;
    }
}
