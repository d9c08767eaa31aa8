/*
 * Base for custom action bar views: it passes its layout resource, owner and callback on to
 * BaseView, and its subclasses must set a title and a subtitle.
 */
package com.ixlerex.apps.pwm.wealth.base;

public abstract class BaseActionbarView<O, C> extends BaseView<O, C>
{
    @SuppressWarnings("unchecked")
    public BaseActionbarView(int viewResource, O owner, C callback)
    {
        super(viewResource, owner, callback);
    }

    protected abstract void setTitle(String title);

    protected abstract void setSubtitle(String subtitle);
}
