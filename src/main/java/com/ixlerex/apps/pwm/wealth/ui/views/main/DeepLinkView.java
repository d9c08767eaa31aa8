package com.ixlerex.apps.pwm.wealth.ui.views.main;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

/**
 * View for the deep link screen
 */
public class DeepLinkView extends BaseView<Void, Void> {

    public DeepLinkView() {
        // Layout only: this screen has no observer and binds no views.
        super(R.layout.screen_deep_link, null, null);
    }
}
