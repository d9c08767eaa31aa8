/*
 * Lists the one-time tutorial overlays and remembers which ones were seen. Each constant carries
 * the resource ids its overlay needs. isShowed and markShowed read and write a seen flag through
 * NormalPreferences, keyed by the constant, so a caller checks isShowed, shows the overlay, then
 * calls markShowed.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

/**
 * The one-time tutorials: the view each one points at, the copy of it drawn over the overlay, its
 * text, and whether the text sits to the right of the screen. Each is shown once per install.
 */
public enum TutorialHelper
{
    MAIN_MENU(R.id.button_menu, R.layout.view_tutorial_main_menu, R.string.tutorial_menu, false),
    PORTFOLIO_FILTER(R.id.filter, R.layout.view_tutorial_portoflio_filter, R.string.tutorial_portfolioDropdown, false),
    /**
     * Reuses the portfolio filter's target view and overlay layout; only the text differs. Its
     * seen flag stays separate because it is keyed by this constant.
     */
    POSITION_FILTER(R.id.filter, R.layout.view_tutorial_portoflio_filter, R.string.tutorial_positionDropdown, false);

    private final int componentAttached;
    private final int fakeView;
    private final int content;
    private final boolean rlt;

    TutorialHelper(int componentAttached, int fakeView, int content, boolean rlt)
    {
        this.componentAttached = componentAttached;
        this.fakeView = fakeView;
        this.content = content;
        this.rlt = rlt;
    }

    public int getComponentAttached()
    {
        return componentAttached;
    }

    public int getFakeView()
    {
        return fakeView;
    }

    public int getContent()
    {
        return content;
    }

    public boolean isRlt()
    {
        return rlt;
    }

    /**
     * Creates a new NormalPreferences on every call, so the answer reflects the stored value at
     * that moment.
     */
    public boolean isShowed()
    {
        return new NormalPreferences().isTutorialShowed(this);
    }

    public void markShowed()
    {
        new NormalPreferences().saveTutorialShowed(this);
    }
}
