/*
 * Static screen that only inflates screen_telekurs; it has no observer and no bound views, hence
 * Void and null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class TelekursCopyrightView extends BaseView<Void, Void> {

    public TelekursCopyrightView() {
        super(R.layout.screen_telekurs, null, null);
    }
}
