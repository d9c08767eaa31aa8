/*
 * Shows a blurred full-screen notice that content is restricted, with a choice to open a
 * conversation or to leave. Back presses are ignored, so the user must choose. onAccept() opens
 * the default conversation and finishes; onCancel() only finishes. intent() adds no extras, and
 * the parameter container is the photo viewer's.
 */
package com.ixlerex.apps.pwm.wealth.activities.viewers;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.ui.views.viewers.ContentRestrictedView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.blur.BlurBehind;

public class ContentRestrictedActivity
        extends BaseActivity<ContentRestrictedView, BaseActionbarView, PhotoViewerActivity.Parameters>
        implements ContentRestrictedView.ContentRestrictedViewObserver {

    public static Intent intent(Context context) {
        return new Intent(context, ContentRestrictedActivity.class);
    }

    @Override
    protected void initialize() {
        // Blurs what lies behind the activity with alpha 80 and a grey tint, a higher alpha than
        // the 50 the media viewers use.
        BlurBehind.getInstance().withAlpha(80)
                .withFilterColor(ContextCompat.getColor(this, R.color.color_grey_6))
                .setBackground(this);
    }

    @Override
    public void onBackPressed() {
        // No back action available.
    }

    @Override
    protected ContentRestrictedView viewInstance() {
        return new ContentRestrictedView(this);
    }

    @Override
    protected PhotoViewerActivity.Parameters parametersContainer() {
        return new PhotoViewerActivity.Parameters();
    }

    @Override
    public void onAccept() {
        // Started before finish(), so the conversation screen opens as this one closes.
        openConversationDefaultManager();
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
