/*
 * Base for screens that are one activity. onCreate binds the optional parameters container,
 * applies the locale and screenshot settings, inflates the view from viewInstance into the content
 * frame, and installs or hides the custom action bar. It then registers on UniversalBus and calls
 * initialize last. FocusBus is registered only while the activity is resumed, and UniversalBus
 * stays registered until onDestroy. Login requests go through RegistrationLoginActivity and run a
 * stored callback on success. The activity acts as its own DialogDisplayer for error dialogs,
 * reports user activity to the inactivity detector and starts the splash screen when a
 * session-expired event arrives.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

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
 * null when their hook methods return null.
 */
public abstract class BaseActivity<V extends BaseView, A extends BaseActionbarView, P extends BaseParameters> extends AppCompatActivity implements DialogDisplayer
{
    /**
     * Request code that lets onActivityResult match the result to requestLogin; the fragment bases
     * use the same value.
     */
    private static final int REQUEST_LOGIN = 8001;

    /**
     * Set by requestLogin and run after a successful login result; only the most recent request's
     * callback is kept.
     */
    private Runnable loginCallback;

    protected V view;
    protected A actionbar;
    protected P parameters;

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

        // An overridePendingTransition call made during onCreate replaces this activity's opening
        // animation.
        if (sideTransitionEnabled())
        {
            applySideTransitionOpen();
        }

        UniversalBus.register(this);
        Stats.onActivityStart(this);

        // Runs after the view, the action bar and the bus registration are in place, so subclasses
        // can rely on all three.
        initialize();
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

        // The content frame is passed as the inflation parent, and setContentView then fills that
        // same frame with the result.
        ViewGroup parentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        setContentView(view.inflate(getLayoutInflater(), parentView));

        setupActionbar(parentView);
    }

    private void setupActionbar(ViewGroup parent)
    {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            // The default actionbarInstance returns null, which hides the support action bar
            // instead of leaving the default title bar.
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

                // Once setCustomView has run, the custom view's parent is cast to Toolbar and its
                // insets and padding are set to zero, so the custom view spans the whole bar. Any
                // other parent type would throw ClassCastException.
                Toolbar parentToolbar = (Toolbar) view.getParent();
                parentToolbar.setContentInsetsAbsolute(0, 0);
                parentToolbar.setPadding(0, 0, 0, 0);
            }
            else
            {
                actionBar.hide();
            }
        }
    }

    /**
     * Overloads Activity's setTitle(CharSequence). A String argument selects this method, which
     * writes to the custom action bar view and does nothing if there is none.
     */
    protected void setTitle(String title)
    {
        if (actionbar != null)
        {
            actionbar.setTitle(title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // instance state is deliberately not saved
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item is routed through onBackPressed, so the closing side transition applies to
        // it as well.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void openConversationDefaultManager()
    {
        ActivityHelper.openConversationDefaultManager(this, this);
    }

    /**
     * Each call creates a new main-thread Handler. The runnable runs on the main thread after
     * millis milliseconds, and nothing here cancels it.
     */
    protected void post(Runnable runnable, long millis)
    {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, millis);
    }

    @SuppressWarnings("unused")
    protected <T> T getParameter(String parameterName, T defaultValue)
    {
        return ActivityHelper.getParameter(getIntent(), parameterName, defaultValue);
    }

    /**
     * A second call made before the result arrives replaces the earlier callback. The callback is
     * not cleared after it runs.
     */
    protected void requestLogin(RegistrationLoginActivity.Scope scope, Runnable runnable)
    {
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
        // Key, touch and trackball events all reset the inactivity timer, keyed by this class's
        // simple name.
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
            // A result with a different request code, a different result code or no stored
            // callback is skipped without any notice.
            loginCallback.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A new PermissionsResult bound to this activity is created for each callback and receives
        // the raw request code, permissions and grant results.
        PermissionsResult permissionsResult = new PermissionsResult(this);
        permissionsResult.process(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed()
    {
        // The closing transition is set after super.onBackPressed, so it replaces the animation of
        // the change that the call starts.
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

        // FocusBus events reach only the screen in the foreground. The inactivity timer is also
        // reset whenever the activity resumes.
        FocusBus.register(this);
        Wealth.inactivityDetector().touch(getClass().getSimpleName());
    }

    @Override
    protected void onPause()
    {
        // Unregistered before super.onPause, mirroring the registration made after super.onResume.
        FocusBus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Pairs with the registration in onCreate. A subclass that overrides onDestroy must call
        // super, or it stays registered on UniversalBus.
        UniversalBus.unregister(this);
        Stats.onActivityStop();
    }

    /**
     * Hook for subclass setup, called at the end of onCreate.
     */
    protected void initialize()
    {
        // do nothing
    }

    /**
     * Returns null by default, which hides the support action bar. Override it to supply a custom
     * bar.
     */
    protected A actionbarInstance()
    {
        return null;
    }

    /**
     * Returns null by default, which leaves parameters null for the whole life of the activity.
     */
    protected P parametersContainer()
    {
        return null;
    }

    /**
     * Gives subclasses and their inner classes this activity as the DialogDisplayer.
     */
    protected DialogDisplayer dialogDisplayer()
    {
        return BaseActivity.this;
    }

    protected Context context()
    {
        return BaseActivity.this;
    }

    abstract protected V viewInstance();

    /**
     * When true, the slide animations are used both when the activity opens in onCreate and on
     * back.
     */
    protected boolean sideTransitionEnabled()
    {
        return false;
    }
}
