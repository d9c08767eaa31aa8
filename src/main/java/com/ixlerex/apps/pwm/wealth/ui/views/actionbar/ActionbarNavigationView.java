/*
 * Main navigation action bar with a title, an optional subtitle and a menu button, inflated from
 * actionbar_navigation. initialize is called after construction with the hosting activity. It sets
 * the background and routes menu-button clicks to observer.onOpenMenu. Title and subtitle can be
 * set at any time through the overridden setters.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;

public class ActionbarNavigationView extends BaseActionbarView<ActionbarNavigationView.ActionbarNavigationViewObserver, ActionbarNavigationView.ViewContainer> {

    // region ViewContainer
    public static class ViewContainer {
        @BindView(R.id.title)               public TextView title;
        @BindView(R.id.subtitle)            public TextView subtitle;
        @BindView(R.id.button_menu)         public ImageView buttonMenu;
        @BindView(R.id.button_logo)         public ImageView buttonLogo;
        @BindView(R.id.action_bar_background)public ImageView background;
    }

    // endregion

    // region Observer
    public interface ActionbarNavigationViewObserver {
        void onOpenMenu();
        void onLogo();
    }

    // endregion

    // region Constructors
    public ActionbarNavigationView(ActionbarNavigationViewObserver observer) {
        super(R.layout.actionbar_navigation, observer, new ViewContainer());
    }

    // endregion

    // region Public methods
    public void initialize(Activity activity) {
        // Uses the two-argument background form, while the back and conversation bars pass an
        // explicit flag.
        ActivityHelper.setActionbarBackground(activity, ui.background);
        ImageHelper.setHighlightState(ui.buttonMenu, -100);

        ui.buttonMenu.setOnClickListener((view) -> observer.onOpenMenu());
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
        // Only null hides the subtitle here; an empty string keeps the view VISIBLE with empty
        // text. ActionbarBackView, by contrast, hides on an empty string as well. For example,
        // setSubtitle("") leaves this subtitle view visible but blank.
        if(subtitle == null) {
            ui.subtitle.setVisibility(View.GONE);
        } else {
            ui.subtitle.setVisibility(View.VISIBLE);
            ui.subtitle.setText(subtitle);
        }
    }

    // endregion
}
