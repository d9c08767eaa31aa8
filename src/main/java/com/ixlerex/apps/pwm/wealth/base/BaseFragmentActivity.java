/*
 * Base for activities that host BaseFragment screens in a container view. It uses the same
 * onCreate sequence and the same bus, login, error-dialog, inactivity and session-expiry handling
 * as the single-screen activity base. On top of that it adds subtitle support, an option to turn
 * transitions off, state saving that logs its failures, and addFragment, which clears the back
 * stack and then swaps a fragment into the container given by fragmentContainerId. Subclasses must
 * supply the view and the container id, and may override the other hooks.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvetro.androidutils.permissions.PermissionsResult;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.events.FocusBus;
import com.ixlerex.apps.pwm.wealth.events.SessionExpiredEvent;
import com.ixlerex.apps.pwm.wealth.events.UniversalBus;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the content view, A the custom action bar view and P the parameters container; A and P stay
 * null when their hooks return null.
 */
public abstract class BaseFragmentActivity<V extends BaseView, A extends BaseActionbarView, P extends BaseParameters> extends AppCompatActivity implements DialogDisplayer
{
    private static final int REQUEST_LOGIN = 8001;

    protected V view;
    protected A actionbar;
    protected P parameters;

    /**
     * Holds only the callback of the latest requestLogin call and is run after a successful login
     * result.
     */
    private Runnable loginCallback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Parameters are bound before setupView, so viewInstance and actionbarInstance can already
        // read them.
        loadParameters();

        LocaleHelper.setup(this);
        ActivityHelper.setupScreenshotPermission(this);
        setupView();

        if (sideTransitionEnabled())
        {
            applySideTransitionOpen();
        }
        else if (noTransitions())
        {
            overridePendingTransition(0, 0);
        }

        UniversalBus.register(this);
        Stats.onActivityStart(this);

        initialize();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        try
        {
            // Puts a fixed string entry into outState before super saves the activity and fragment
            // state into the same bundle.
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
            super.onSaveInstanceState(outState);
        }
        catch (Exception e)
        {
            // failures while saving state are logged and ignored
            Logger.error(e);
        }
    }

    private void applySideTransitionOpen()
    {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    private void applySideTransitionClose()
    {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private void loadParameters()
    {
        parameters = parametersContainer();

        if (parameters != null)
        {
            parameters.bind(this);
        }
    }

    private void setupView()
    {
        view = viewInstance();

        ViewGroup parentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        setContentView(view.inflate(getLayoutInflater(), parentView));

        setupActionbar(parentView);
    }

    /**
     * Protected here, so subclasses can replace how the action bar is set up. It runs once, from
     * setupView.
     */
    protected void setupActionbar(ViewGroup parent)
    {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionbar = actionbarInstance();

            if (actionbar != null)
            {
                View view = actionbar.inflate(getLayoutInflater(), parent);

                actionBar.setCustomView(view);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);

                // setCustomView places the view inside the toolbar. The cast assumes that parent,
                // and zeroing the insets and padding lets the custom view fill the whole bar.
                Toolbar parentToolbar = (Toolbar) view.getParent();
                parentToolbar.setContentInsetsAbsolute(0, 0);
                parentToolbar.setPadding(0, 0, 0, 0);
            }
            else
            {
                // A null actionbarInstance, the default, hides the support action bar.
                actionBar.hide();
            }
        }
    }

    @SuppressWarnings("unused")
    protected <T> T getParameter(String parameterName, T defaultValue)
    {
        return ActivityHelper.getParameter(getIntent(), parameterName, defaultValue);
    }

    protected void requestLogin(RegistrationLoginActivity.Scope scope, Runnable runnable)
    {
        // A second call made before the result arrives replaces the earlier callback.
        loginCallback = runnable;
        startActivityForResult(RegistrationLoginActivity.intent(this, scope, false), REQUEST_LOGIN);
    }

    protected void showErrorDialog(RequestError error)
    {
        ErrorDialog.showErrorDialog(error, this, null);
    }

    protected void showUnknownError()
    {
        ErrorDialog.showUnknownError(this, null);
    }

    protected void showUnknownError(ErrorDialog.ErrorDialogListener listener)
    {
        ErrorDialog.showUnknownError(this, listener);
    }

    @Override
    public void onUserInteraction()
    {
        // Each user event resets the inactivity timer, keyed by this class's simple name.
        Wealth.inactivityDetector().touch(getClass().getSimpleName());
        Logger.debug("ON USER INTERACTION");
    }

    @Override
    public String dialogString(int id)
    {
        return getString(id);
    }

    @Override
    public FragmentManager dialogFragmentManager()
    {
        return getSupportFragmentManager();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionExpiredEvent(SessionExpiredEvent event)
    {
        // Delivered on the main thread. The splash screen is started without finishing this
        // activity.
        startActivity(SplashActivity.intent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // result code 2 signals a successful login
        if ((requestCode == REQUEST_LOGIN) && (resultCode == RegistrationLoginActivity.RESULT_LOGIN_SUCCESSFUL) && (loginCallback != null))
        {
            loginCallback.run();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The closing side transition is set after super.onBackPressed, so it replaces the
        // animation of the change that call starts.
        super.onBackPressed();

        if (sideTransitionEnabled())
        {
            applySideTransitionClose();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // FocusBus stays registered only while the activity is resumed, and the inactivity timer
        // is reset on every resume.
        FocusBus.register(this);
        Wealth.inactivityDetector().touch(getClass().getSimpleName());
    }

    @Override
    protected void onPause()
    {
        FocusBus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Pairs with the registration in onCreate, so overriding subclasses must call super.
        UniversalBus.unregister(this);
        Stats.onActivityStop();
    }

    /**
     * Overloads Activity's setTitle(CharSequence) for String arguments and does nothing if no
     * custom action bar was installed.
     */
    protected void setTitle(String title)
    {
        if (actionbar != null)
        {
            actionbar.setTitle(title);
        }
    }

    /**
     * Does nothing if no custom action bar was installed.
     */
    protected void setSubtitle(String subtitle)
    {
        if (actionbar != null)
        {
            actionbar.setSubtitle(subtitle);
        }
    }

    /**
     * Ignored for a null fragment or when the activity is finishing or destroyed. The back-stack
     * pop is queued before the replace is committed, so the whole stack is cleared first and the
     * new fragment then fills the container with no back-stack entry of its own.
     */
    public void addFragment(BaseFragment<?, ?> fragment)
    {
        if ((fragment != null) && !isFinishing() && !isDestroyed())
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(fragmentContainerId(), fragment);

            try
            {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. A failure here is
                // logged and the replace still goes ahead.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            // commitAllowingStateLoss lets the swap go through even after state has been saved,
            // though such a change can then be missing when the state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionsResult permissionsResult = new PermissionsResult(this);
        permissionsResult.process(requestCode, permissions, grantResults);
    }

    /**
     * Hook for subclass setup, called at the end of onCreate.
     */
    protected void initialize()
    {
        // do nothing
    }

    /**
     * Takes effect only when sideTransitionEnabled is false.
     */
    protected boolean noTransitions()
    {
        return false;
    }

    /**
     * Returns null by default, which hides the support action bar.
     */
    protected A actionbarInstance()
    {
        return null;
    }

    protected P parametersContainer()
    {
        return null;
    }

    /**
     * When true, the slide animations are used both on open and on back, and noTransitions is then
     * ignored.
     */
    protected boolean sideTransitionEnabled()
    {
        return false;
    }

    protected DialogDisplayer dialogDisplayer()
    {
        return BaseFragmentActivity.this;
    }

    protected Context context()
    {
        return BaseFragmentActivity.this;
    }

    protected abstract V viewInstance();

    /**
     * Id of the container view whose contents addFragment replaces.
     */
    protected abstract int fragmentContainerId();
}
