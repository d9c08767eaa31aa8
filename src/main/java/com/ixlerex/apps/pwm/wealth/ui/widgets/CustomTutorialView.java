/*
 * Overlay that points at one on-screen component with a text bubble and an arrow. showTutorial
 * finds the component by id among the views of the overlay's parent. It places a tappable copy,
 * inflated from the helper's layout, exactly over the component and puts the bubble beside it,
 * aligned left or right. It then shows the overlay and marks the helper shown. Tapping the copy
 * closes the overlay and fires TutorialListener.onAction, while the skip button only closes it.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;

public class CustomTutorialView extends FrameLayout {

    /**
     * Milliseconds.
     */
    private static final int DELAY = 200;

    public interface TutorialListener {
        void onAction();
    }

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TutorialListener listener;

    private View contentView;
    private View arrow;
    private TextView contentText;
    private FrameLayout fakeComponent;

    public CustomTutorialView(Context context) {
        super(context);

        initView();
    }

    public CustomTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CustomTutorialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        // Inflated with no root and then added, so the layout's own root becomes this frame's
        // single child; the overlay starts hidden.
        View view = inflate(getContext(), R.layout.view_tutorial, null);
        setVisibility(View.GONE);

        contentView = view.findViewById(R.id.tutorial_content);
        contentText = view.findViewById(R.id.tutorial_text);
        fakeComponent = view.findViewById(R.id.tutorial_fake_component);
        arrow = view.findViewById(R.id.tutorial_arrow);
        View skipButton = view.findViewById(R.id.tutorial_skip);

        skipButton.setOnClickListener(onClickListener -> closeTutorial());

        addView(view);
    }

    public void setListener(TutorialListener listener) {
        this.listener = listener;
    }

    public void showTutorialDelay(TutorialHelper helper) {
        handler.postDelayed(() -> showTutorial(helper), DELAY);
    }

    public void showTutorial(TutorialHelper helper) {
        // A helper that reports itself shown is skipped, so a tutorial is not repeated.
        if (helper.isShowed()) {
            return;
        }

        // The overlay must sit inside a ViewGroup. When the id is not found, nothing happens and
        // the helper stays unmarked, so a later call can retry.
        View child = ((ViewGroup) getParent()).findViewById(helper.getComponentAttached());

        if (child != null) {
            createTutorialView(helper, child);
        }
    }

    private void createTutorialView(TutorialHelper helper, View componentView) {
        // A copy of the highlighted component is placed over it, at the same position and size
        View fakeView = LayoutInflater.from(getContext()).inflate(helper.getFakeView(), null);
        // The copy takes the component's current size; a component not yet laid out has a width
        // and height of 0.
        FrameLayout.LayoutParams fakeLayoutParams = new FrameLayout.LayoutParams(componentView.getWidth(), componentView.getHeight());
        fakeView.setLayoutParams(fakeLayoutParams);
        fakeView.setOnClickListener(onClickListener -> {
            closeTutorial();

            if (listener != null) {
                listener.onAction();
            }
        });

        // Clearing first keeps a single copy when the overlay is reused for another tutorial.
        fakeComponent.removeAllViews();
        fakeComponent.addView(fakeView);

        contentText.setText(helper.getContent());

        int[] location = new int[2];
        // Window coordinates are used directly as margins, so the copy lines up when the overlay
        // starts at the window's top-left corner.
        componentView.getLocationInWindow(location);

        RelativeLayout.LayoutParams fakeViewLayoutParams = (RelativeLayout.LayoutParams) fakeComponent.getLayoutParams();
        fakeViewLayoutParams.setMargins(location[0], location[1], 0, 0);
        fakeComponent.setLayoutParams(fakeViewLayoutParams);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();

        if (helper.isRlt()) {
            // Example: a screen 1080 wide and a component at x 800 with width 200 give a
            // rightMargin of 80. The bubble's right edge then sits 80 + 50 = 130 px from the
            // screen edge, a quarter of the component in from its right side.
            int rightMargin = new Screen(getContext()).size().width() - location[0] - componentView.getWidth();
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            contentParams.setMargins(0, 0, rightMargin + componentView.getWidth() / 4, 0);
            LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
            arrowLayoutParams.gravity = Gravity.RIGHT;
        }
        else {
            // Layout params are reused between calls, so a rule left by an earlier right-aligned
            // tutorial must be removed here.
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Example: a component at x 100 with width 200 puts the bubble's left edge at 150.
            contentParams.setMargins(location[0] + componentView.getWidth() / 4, 0, 0, 0);
            LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
            arrowLayoutParams.gravity = Gravity.LEFT;
        }
        contentView.setLayoutParams(contentParams);

        setVisibility(View.VISIBLE);

        // Marked only once the overlay is visible, so a lookup that failed earlier does not count
        // as shown.
        helper.markShowed();
    }

    public void closeTutorial() {
        setVisibility(View.GONE);
    }
}
