/*
 * Declares the splash screen: the screen_splash layout, with no observer and no bound views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.splash;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class SplashView extends BaseView<Void, Void>
{
    public SplashView()
    {
        super(R.layout.screen_splash, null, null);
    }
}
