/*
 * Shows a captured camera image. initialize starts with the loading layout visible and the preview
 * hidden. setPreviewImage swaps the two and asks the app's image helper to load the file into the
 * preview. The view has no observer and passes null to the base view for it.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.ui.widgets.TouchImageView;

public class ConversationCameraView extends BaseView<Void, ConversationCameraView.ViewContainer>
{
    public ConversationCameraView()
    {
        super(R.layout.screen_messaging_conversation_camera, null, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        visible(ui.loading);
        gone(ui.preview);
    }

    /**
     * The loading layout and the preview are swapped even when pathImagePreview is null, which
     * leaves the preview shown with nothing loaded into it.
     */
    public void setPreviewImage(final String pathImagePreview)
    {
        visible(ui.preview);
        gone(ui.loading);

        if (pathImagePreview != null)
        {
            String uri = String.format("file://%s", pathImagePreview);

            // Every loading callback is empty, so a failed load shows no message and the loading
            // layout stays hidden.
            Wealth.imageHelper().loadImage(uri, ui.preview, new ImageHelper.ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String uri, View view)
                {
                    // DO NOTHING
                }

                @Override
                public void onLoadingFailed(String uri, View view)
                {
                    // DO NOTHING
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage)
                {
                    // DO NOTHING
                }

                @Override
                public void onLoadingCancelled(String uri, View view)
                {
                    // DO NOTHING
                }
            });
        }
    }

    public static class ViewContainer
    {
        @BindView(R.id.image_camera_preview)
        public TouchImageView preview;

        @BindView(R.id.layout_loading)
        public View loading;
    }
}
