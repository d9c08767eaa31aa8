package com.ixlerex.apps.pwm.wealth.fragments.navigation;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.calvetro.androidutils.Keyboard;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.events.LoginEvent;
import com.ixlerex.apps.pwm.wealth.events.LogoutEvent;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingApprovalsEvent;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingMessagesEvent;
import com.ixlerex.apps.pwm.wealth.fragments.about.AboutFragment;
import com.ixlerex.apps.pwm.wealth.fragments.documents.DocumentsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.glossary.GlossaryFragment;
import com.ixlerex.apps.pwm.wealth.fragments.help.HelpFragment;
import com.ixlerex.apps.pwm.wealth.fragments.markets.MarketWatchlistFragment;
import com.ixlerex.apps.pwm.wealth.fragments.messaging.ConversationListFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioFragment;
import com.ixlerex.apps.pwm.wealth.fragments.publications.PublicationListFragment;
import com.ixlerex.apps.pwm.wealth.fragments.settings.SettingsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.timeline.TimelineFragment;
import com.ixlerex.apps.pwm.wealth.model.menu.MenuItem;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.navigation.NavigationMenuView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuFragment extends BaseFragment<NavigationMenuView, BaseParameters> implements NavigationMenuView.NavigationMenuViewObserver
{
    private DrawerLayout drawerLayout;
    private MainActivity mainActivity;
    private boolean isLockMenu = false;
    private boolean isOutSideClicked = false;

    @Override
    protected void initialize()
    {
        List<MenuItem> navigationMenuItems = new ArrayList<>();
        navigationMenuItems.add(new MenuItem(MenuItem.Type.APPROVALS));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.TIMELINE));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.MESSAGES));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.PORTFOLIO));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.DOCUMENTS));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.PUBLICATIONS));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.MARKETS));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.SETTINGS));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.HELP));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.GLOSSARY));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.ABOUT));
        navigationMenuItems.add(new MenuItem(MenuItem.Type.LOGIN));

        view.initialize(navigationMenuItems);

        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity)
        {
            mainActivity = (MainActivity) activity;
            mainActivity.onNavigationMenuInitialized();
        }
    }

    public void setDrawerLayout(DrawerLayout drawerLayout)
    {
        this.drawerLayout = drawerLayout;
    }

    public void openScreen(MenuItem.Type type)
    {
        BaseFragment<?, ?> fragment = getFragmentByType(type);

        if (fragment != null)
        {
            openScreen(fragment, type);
        }
    }

    public void openScreen(BaseFragment<?, ?> fragment, MenuItem.Type type)
    {
        mainActivity.openFragment(fragment, type);
        view.selectItem(type);

        enableMenuClose();
        closeMenu();
    }

    public void openAndLockMenu()
    {
        view.deselectAll();
        disableMenuClose();
        openMenu();
    }

    public boolean isMenuOpen()
    {
        try
        {
            return drawerLayout.isDrawerOpen(view.view());
        }
        catch (Exception e)
        {
            Logger.error(e);
            return false;
        }
    }

    public void openMenu()
    {
        if (!isMenuOpen())
        {
            try
            {
                Keyboard keyboard = new Keyboard(Wealth.context());
                keyboard.hide(view.view());

                drawerLayout.openDrawer(view.view());
                mainActivity.refreshPendingApprovals();
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
        }
    }

    public void closeMenu()
    {
        if (isMenuOpen() && !isLockMenu)
        {
            try
            {
                drawerLayout.closeDrawer(view.view());
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
        }
    }

    public void onOpenMenu()
    {
        if (isMenuOpen())
        {
            closeMenu();
        }
        else
        {
            openMenu();
        }
    }

    public void disableMenuClose()
    {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        isLockMenu = true;
    }

    public void enableMenuClose()
    {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        isLockMenu = false;
    }

    @Override
    public void onItemSelected(MenuItem item)
    {
        SessionManager session = Wealth.sessionManager();

        Stats.navigationMenuOpen(item.type(), session.isLoggedInLevel2());

        if (item.isLogin())
        {
            if (session.isLoggedInLevel2())
            {
                logout();
            }
            else
            {
                closeMenu();

                Intent intent = RegistrationLoginActivity.intent(mainActivity, RegistrationLoginActivity.Scope.LEVEL_2, true);
                mainActivity.startActivity(intent);
            }
        }
        else if (item.isEnabled() && item.isActivated())
        {
            openScreen(item.type());
        }
    }

    public Boolean processEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            if (!isMenuOpen())
            {
                return null;
            }

            View v = this.getView();

            if (v != null)
            {
                int[] l = new int[2];
                v.getLocationOnScreen(l);

                int x = l[0];
                int y = l[1];
                int w = v.getWidth();
                int h = v.getHeight();

                Rect rect = new Rect(x, y, x + w, y + h);

                isOutSideClicked = !rect.contains((int) ev.getX(), (int) ev.getY());
            }
        }
        else if (ev.getAction() == MotionEvent.ACTION_DOWN && isOutSideClicked)
        {
            isOutSideClicked = false;
            return null;
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE && isOutSideClicked)
        {
            return null;
        }

        if (isOutSideClicked && isLockMenu)
        {
            return true;
        }
        else
        {
            return null;
        }
    }

    private BaseFragment<?, ?> getFragmentByType(MenuItem.Type type)
    {
        BaseFragment<?, ?> fragment = null;

        if (type == MenuItem.Type.SETTINGS)
        {
            fragment = SettingsFragment.instance();
        }
        else if (type == MenuItem.Type.ABOUT)
        {
            fragment = AboutFragment.instance();
        }
        else if (type == MenuItem.Type.MESSAGES)
        {
            fragment = ConversationListFragment.instance();
        }
        else if (type == MenuItem.Type.PORTFOLIO)
        {
            fragment = PortfolioFragment.instance();
        }
        else if (type == MenuItem.Type.DOCUMENTS)
        {
            fragment = DocumentsFragment.instance();
        }
        else if (type == MenuItem.Type.PUBLICATIONS)
        {
            fragment = PublicationListFragment.instance();
        }
        else if (type == MenuItem.Type.HELP)
        {
            fragment = HelpFragment.instance();
        }
        else if (type == MenuItem.Type.GLOSSARY)
        {
            fragment = GlossaryFragment.instance();
        }
        else if (type == MenuItem.Type.TIMELINE)
        {
            fragment = TimelineFragment.instance();
        }
        else if (type == MenuItem.Type.MARKETS)
        {
            fragment = MarketWatchlistFragment.instance();
        }
        else if (type == MenuItem.Type.APPROVALS)
        {
            mainActivity.startApprovalsScreen();
        }

        return fragment;
    }

    private void logout()
    {
        Logger.error("LOGGING OUT: MENU LOGOUT");
        Wealth.sessionManager().logout(true, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event)
    {
        view.updateLoginState(event.authenticationLevel() >= 2);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event)
    {
        view.updateLoginState(false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onUpdatePendingMessagesEvent(UpdatePendingMessagesEvent event)
    {
        if (view != null)
        {
            if (event.update)
            {
                view.updatePendingMessages(event.amount);
            }
            else
            {
                view.modifyPendingMessages(event.amount);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onUpdatePendingApprovalsEvent(UpdatePendingApprovalsEvent event)
    {
        if (view != null)
        {
            view.modifyPendingApprovals(event.amount);
        }
    }

    @Override
    protected NavigationMenuView viewInstance()
    {
        return new NavigationMenuView(this);
    }
}
