/*
 * Displays a single image in a zoomable view, with no observer. initialize picks the source. With
 * no file path, it loads the private path and shows the loading indicator while that load runs.
 * Otherwise it passes both paths to the image helper and leaves the indicator alone.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.ui.widgets.TouchImageView;

public class PhotoViewerView extends BaseView<Void, PhotoViewerView.ViewContainer>
{
    public PhotoViewerView()
    {
        super(R.layout.screen_photo_viewer, null, new ViewContainer());
    }

    public void initialize(String filePath, String privatePath)
    {
        ImageHelper imageHelper = Wealth.imageHelper();

        // TextUtils.isEmpty treats null and an empty string alike, so both take the private-path
        // branch.
        if (TextUtils.isEmpty(filePath))
        {
            imageHelper.loadImage(privatePath, ui.preview, new ImageHelper.ImageLoadingListener()
            {
                @Override
                public void onLoadingCancelled(String imageUri, View view)
                {
                    // Only onLoadingStarted shows the indicator. The cancelled, failed and
                    // complete callbacks each hide it again.
                    invisible(ui.loading);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    invisible(ui.loading);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view)
                {
                    invisible(ui.loading);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view)
                {
                    visible(ui.loading);
                }
            });
        }
        else
        {
            imageHelper.loadImage(filePath, privatePath, ui.preview);
        }
    }

    public static class ViewContainer
    {
        @BindView(R.id.preview)
        public TouchImageView preview;

        @BindView(R.id.loading)
        public View loading;
    }
}
