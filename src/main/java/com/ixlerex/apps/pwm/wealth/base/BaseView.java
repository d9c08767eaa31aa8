/*
 * Base for view wrappers that inflate a layout resource and bind its views with ButterKnife into
 * both this object and a separate ui object. inflate must run first, because it stores the context
 * and root view that the string, color, inflate, findViewById and view helpers depend on. The
 * initialize hook runs at the end of inflate, after binding is done.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

public abstract class BaseView<O, C>
{
    /**
     * Layout resource id inflated by inflate(LayoutInflater, ViewGroup).
     */
    private final int viewId;
    private Context context;
    private View view;
    /**
     * observer and ui are fixed at construction; ui may be null, in which case it is not bound.
     */
    protected final O observer;
    protected final C ui;

    protected BaseView(int viewId, O observer, C ui)
    {
        this.viewId = viewId;
        this.observer = observer;
        this.ui = ui;
    }

    protected void initialize()
    {
    }

    /**
     * The layout is inflated without attaching it, so the caller is responsible for adding it to a
     * parent. With no parent there are no layout params to inherit, so MATCH_PARENT is set in both
     * directions. Binding comes before initialize, so subclasses can use bound views there.
     */
    public final View inflate(LayoutInflater inflater, ViewGroup viewGroup)
    {
        this.context = inflater.getContext();
        this.view = inflater.inflate(this.viewId, viewGroup, false);

        if (viewGroup == null)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }

        ButterKnife.bind(this, view);

        if (this.ui != null)
        {
            ButterKnife.bind(this.ui, view);
        }

        this.initialize();

        return view;
    }

    protected String string(int stringId)
    {
        return this.context().getString(stringId);
    }

    protected String string(int stringId, Object... params)
    {
        return this.context().getString(stringId, params);
    }

    /**
     * Despite the parameter name, this takes a color resource id and resolves it against the
     * stored context.
     */
    protected int color(int stringId)
    {
        return ContextCompat.getColor(this.context(), stringId);
    }

    protected View inflate(int viewId, ViewGroup viewGroup, boolean attachToRoot)
    {
        return LayoutInflater.from(this.context()).inflate(viewId, viewGroup, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the view and set its
     * layout params.
     */
    protected View inflate(int viewId)
    {
        return inflate(viewId, null, false);
    }

    protected void visible(View view)
    {
        view.setVisibility(View.VISIBLE);
    }

    protected void invisible(View view)
    {
        view.setVisibility(View.INVISIBLE);
    }

    protected void gone(View view)
    {
        view.setVisibility(View.GONE);
    }

    protected Context context()
    {
        return this.context;
    }

    public View findViewById(int id)
    {
        return this.view.findViewById(id);
    }

    public View view()
    {
        return view;
    }
}
