/*
 * Shows the restricted-content dialog screen and turns taps on its OK and Cancel buttons into
 * onAccept and onCancel calls on the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class ContentRestrictedView extends BaseView<ContentRestrictedView.ContentRestrictedViewObserver, ContentRestrictedView.ViewContainer>
{
    public interface ContentRestrictedViewObserver
    {
        void onAccept();

        void onCancel();
    }

    public ContentRestrictedView(ContentRestrictedViewObserver observer)
    {
        super(R.layout.screen_content_restricted, observer, new ViewContainer());
    }


    /**
     * Needs ui's buttons bound before it runs. Each lambda reads observer at tap time, so the
     * observer passed to the constructor must not be null.
     */
    @Override
    public void initialize()
    {
        ui.buttonOk.setOnClickListener(v -> observer.onAccept());
        ui.buttonCancel.setOnClickListener(v -> observer.onCancel());
    }

    public static class ViewContainer
    {
        @BindView(R.id.dialog_button_ok)
        public TextView buttonOk;

        @BindView(R.id.dialog_button_cancel)
        public TextView buttonCancel;
    }
}
