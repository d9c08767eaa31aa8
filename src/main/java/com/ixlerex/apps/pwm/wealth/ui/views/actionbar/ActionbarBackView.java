/*
 * Action bar with a title, an optional subtitle and a back button, inflated from actionbar_back.
 * Callers create it with an observer and then call initialize with the hosting activity.
 * initialize paints the background, sets the title and routes back-button clicks to
 * observer.onBack. Title and subtitle can be changed afterwards through the overridden setters.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;

public class ActionbarBackView extends BaseActionbarView<ActionbarBackView.ActionbarBackViewObserver, ActionbarBackView.ViewContainer> {

    // region ViewContainer
    public static class ViewContainer {
        @BindView(R.id.title)               public TextView title;
        @BindView(R.id.subtitle)            public TextView subtitle;
        @BindView(R.id.button_back)         public ImageView buttonBack;
        @BindView(R.id.button_logo)         public ImageView buttonLogo;
        @BindView(R.id.action_bar_background)public ImageView background;
    }

    // endregion

    // region Observer
    public interface ActionbarBackViewObserver {
        void onBack();
        void onLogo();
    }

    // endregion

    // region Constructors
    public ActionbarBackView(ActionbarBackViewObserver observer) {
        super(R.layout.actionbar_back, observer, new ViewContainer());
    }

    // endregion

    // region Public methods
    public void initialize(Activity activity, String title) {
        // Defaults useBackground to true, passing it on to the three-argument form.
        initialize(activity, title, true);
    }

    /**
     * The observer must be set by the time the back button is tapped, because the click handler
     * reads the observer field only at click time.
     */
    public void initialize(Activity activity, String title, boolean useBackground) {
        ActivityHelper.setActionbarBackground(activity, ui.background, useBackground);
        setTitle(title);
        ImageHelper.setHighlightState(ui.buttonBack, -100);

        ui.buttonBack.setOnClickListener((view) -> observer.onBack());
    }

    // endregion

    // region Private methods
    private boolean onLogoLongClick(View view) {
        observer.onLogo();
        return true;
    }

    @Override
    public void setTitle(String title) {
        ui.title.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the subtitle
        // with GONE, which also frees its layout space. Otherwise the subtitle is made visible and
        // filled.
        if(TextUtils.isEmpty(subtitle)) {
            gone(ui.subtitle);
        } else {
            visible(ui.subtitle);
            ui.subtitle.setText(subtitle);
        }
    }

    // endregion

}
