/*
 * Pages through a publication's images in a ViewPager, one ImageView per page, created when the
 * pager asks for it and removed when the pager drops it. Each page's click goes to one listener
 * built in the constructor. That listener looks up the pager's current item rather than the
 * clicked view, and reports it to the observer as a video when it has a video link, otherwise as a
 * photo. addImages replaces the whole list and tells the pager to refresh.
 */
package com.ixlerex.apps.pwm.wealth.adapters.publications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.model.publication.ImageInfo;
import com.ixlerex.apps.pwm.wealth.ui.views.publications.FinancialViewsDetailView;

import java.util.ArrayList;
import java.util.List;

public class PublicationDetailAdapter extends PagerAdapter implements View.OnClickListener
{
    private final List<ImageInfo> imageList;
    private final Context context;
    private final View.OnClickListener listener;


    public PublicationDetailAdapter(Context context, ViewPager pager, FinancialViewsDetailView.FinancialViewsDetailViewObserver observer)
    {
        this.context = context;
        this.imageList = new ArrayList<>();

        this.listener = v -> {

            // An index past the end, for example after addImages shortened the list, gives null,
            // and then no callback is made.
            ImageInfo info = getImageInfo(pager.getCurrentItem());

            if (info != null)
            {
                if (info.hasVideoLink())
                {
                    observer.onImageClick(info.getPublicationId(), info.getVideoLink(), FinancialViewsDetailView.AssetType.VIDEO);
                }
                else
                {
                    observer.onImageClick(info.getPublicationId(), info.getImageLink(), FinancialViewsDetailView.AssetType.PHOTO);
                }
            }
        };
    }


    public void addImages(List<ImageInfo> imageList)
    {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        notifyDataSetChanged();
    }

    private ImageInfo getImageInfo(int position)
    {
        return (position < imageList.size()) ? imageList.get(position) : null;
    }

    @Override
    public int getCount()
    {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // Each page object is the ImageView itself, as returned by instantiateItem, so identity is
        // the test.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // Pages always show the image link, also for entries that have a video link.
        ImageInfo info = imageList.get(position);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.overlay_background);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Wealth.imageHelper().loadImage(info.getPublicationId(), info.getImageLink(), imageView);

        // The adapter itself is the click target. onClick forwards to the listener, so all pages
        // share one callback.
        imageView.setOnClickListener(this);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void onClick(View v)
    {
        listener.onClick(v);

    }
}
