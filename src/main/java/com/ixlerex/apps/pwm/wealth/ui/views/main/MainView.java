/*
 * Main screen view that inflates its layout with no observer and offers one action: showing the
 * tutorial widget held in its container.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.main;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTutorialView;

public class MainView extends BaseView<Void, MainView.ViewContainer> {

    public MainView() {
        super(R.layout.screen_main, null, new ViewContainer());
    }

    /**
     * The listener is attached before the tutorial starts so it is in place from the first event;
     * ui must already be bound, or tutorialView is null.
     */
    public void showTutorial(TutorialHelper helper, CustomTutorialView.TutorialListener tutorialListener) {
        ui.tutorialView.setListener(tutorialListener);
        ui.tutorialView.showTutorialDelay(helper);
    }

    public static class ViewContainer {
        @BindView(R.id.tutorial) public CustomTutorialView tutorialView;
    }
}
