/*
 * Base for app fragments that mirrors the activity bases. onCreateView creates the view from
 * viewInstance, binds the optional parameters container and inflates the view. onActivityCreated
 * then registers on UniversalBus and calls initialize, and onDestroy unregisters. The attached
 * activity is stored and returned as the fragment's context. Login requests, error dialogs and
 * permission results follow the same path as in the activities, with two differences: dialogs go
 * to the child fragment manager, and a login request waits until the fragment has been added.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvetro.androidutils.permissions.PermissionsResult;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.events.UniversalBus;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;

public abstract class BaseFragment<V extends BaseView, P extends BaseParameters> extends Fragment implements DialogDisplayer
{
    private static final int REQUEST_LOGIN = 8001;

    /**
     * Set in onAttach and returned by getContext. It is never cleared, so getContext stays
     * non-null after detach.
     */
    private Activity activity;
    private Runnable loginCallback;

    protected V view;
    protected P parameters;

    /**
     * Final, so subclasses customise this step through viewInstance, parametersContainer and
     * initialize. Parameters are bound after the view object exists but before it is inflated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState)
    {
        view = viewInstance();

        loadParameters();

        return view.inflate(inflater, parent);
    }

    @Override
    public final void onActivityCreated(Bundle instanceState)
    {
        super.onActivityCreated(instanceState);

        UniversalBus.register(this);
        initialize();
    }

    private void loadParameters()
    {
        parameters = parametersContainer();

        if (parameters != null)
        {
            parameters.bind(this);
        }
    }

    protected void finish()
    {
        // Needs the fragment to be attached; when detached, getActivity returns null and this call
        // throws NullPointerException.
        getActivity().finish();
    }

    protected void openConversationDefaultManager()
    {
        ActivityHelper.openConversationDefaultManager(getContext(), this);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        UniversalBus.unregister(this);
    }

    /**
     * Returns the stored activity, which, unlike the framework's own value, stays set after
     * detach.
     */
    @Override
    public Context getContext()
    {
        return activity;
    }

    private boolean hasParameter(String parameterName)
    {
        return ((getArguments() != null) && getArguments().containsKey(parameterName));
    }

    /**
     * A key that is present with a null value returns null, not defaultValue. A value of the wrong
     * type fails with ClassCastException at the caller's assignment.
     */
    public <T> T getParameter(String parameterName, T defaultValue)
    {
        if (hasParameter(parameterName))
        {
            @SuppressWarnings("unchecked")
            T parameter = (T) getArguments().get(parameterName);
            return parameter;
        }

        return defaultValue;
    }

    /**
     * The parent fragment is checked before the host activity. With no parent fragment,
     * isInstance(null) is false, so the activity is tried next.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getParent(Class<T> clazz)
    {
        Fragment parentFragment = getParentFragment();

        if (clazz.isInstance(parentFragment))
        {
            return (T) parentFragment;
        }
        else if (clazz.isInstance(getActivity()))
        {
            return (T) getActivity();
        }
        else
        {
            return null;
        }
    }

    protected void requestLogin(RegistrationLoginActivity.Scope scope, Runnable runnable)
    {
        // The login activity is started for result only while the fragment is added.
        if (isAdded())
        {
            loginCallback = runnable;
            startActivityForResult(RegistrationLoginActivity.intent(getContext(), scope, false), REQUEST_LOGIN);
        }
        // not yet attached: retry shortly unless the fragment has been detached. getContext stays
        // set once attached, so a fragment that was removed is not retried.
        else if (!isDetached() && (getContext() == null))
        {
            // Retries every 100 ms, with no limit, until the fragment is added or detached.
            new Handler(Looper.getMainLooper()).postDelayed(() -> requestLogin(scope, runnable), 100);
        }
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
    public String dialogString(int id)
    {
        // Returns an empty string when the fragment is not added, because getString needs an
        // attached context.
        return isAdded() ? getString(id) : "";
    }

    @Override
    public FragmentManager dialogFragmentManager()
    {
        // Dialogs use the child manager, so they belong to this fragment and not to the host
        // activity.
        return getChildFragmentManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // result code 2 signals a successful login
        if ((requestCode == REQUEST_LOGIN) && (resultCode == RegistrationLoginActivity.RESULT_LOGIN_SUCCESSFUL) && (loginCallback != null))
        {
            // Runs only for the login request code with the success result and a stored callback.
            // The callback is kept after it runs.
            loginCallback.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A new PermissionsResult bound to this fragment receives each permission callback.
        PermissionsResult permissionsResult = new PermissionsResult(this);
        permissionsResult.process(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // instance state is deliberately not saved
    }

    /**
     * Hook for subclass setup, called at the end of onActivityCreated.
     */
    protected void initialize()
    {
        // do nothing
    }

    /**
     * Returns null by default, which leaves parameters null.
     */
    protected P parametersContainer()
    {
        return null;
    }

    abstract protected V viewInstance();

    protected DialogDisplayer dialogDisplayer()
    {
        return BaseFragment.this;
    }
}
