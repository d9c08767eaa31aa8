/*
 * Renders the security screen: a list of registered devices, an optional add button and a list of
 * access requests, inside a scroll view that reports when its bottom is reached. The owner calls
 * update with complete lists each time its data changes. update clears and re-inflates every row,
 * hides the page loader and reveals the content. Between a bottom-reached callback and the next
 * update, the owner may call displayLoadMore(true), and update always hides it again. User actions
 * (add, remove a device, reach the bottom) leave this view only through the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.security.AccessRequest;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomScrollView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;
import com.ts.mobile.sdk.DeviceInfo;
import com.ts.mobile.sdk.ManagedDevice;

import java.util.List;

/**
 * Registered devices, each removable except the one in hand, then the recent access requests,
 * paged as the user scrolls to the bottom. The loader shows until the first update.
 */
public class SecurityView extends BaseView<SecurityView.SecurityViewObserver, SecurityView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.security_content)
        public CustomScrollView content;

        @BindView(R.id.device_container)
        public LinearLayout deviceContainer;

        @BindView(R.id.add_device)
        public View addDevice;

        @BindView(R.id.section_access_requests)
        public View sectionAccessRequests;

        @BindView(R.id.access_request_container)
        public LinearLayout accessRequestContainer;

        @BindView(R.id.loading_more)
        public View loadingMore;

        @BindView(R.id.layout_loading)
        public View layoutLoading;
    }

    public interface SecurityViewObserver
    {
        void onAdd();

        void onRemove(ManagedDevice managedDevice);

        void onBottomReached();
    }

    public SecurityView(SecurityViewObserver observer)
    {
        super(R.layout.screen_security, observer, new ViewContainer());
    }

    @Override
    protected void initialize()
    {
        // Only the bottom event is forwarded; the top event has an empty body.
        ui.content.setOnScrollEvents(new OnScrollEvents()
        {
            @Override
            public void onTopReached()
            {
            }

            @Override
            public void onBottomReached()
            {
                observer.onBottomReached();
            }
        });
    }

    /**
     * Rebuilds both lists from the full lists given, and ends any page loading.
     */
    public void update(List<ManagedDevice> devices, List<AccessRequest> accessRequests, boolean addEnabled)
    {
        // Rows are rebuilt from scratch rather than merged, so the lists passed in must be the
        // whole set, not just a new page; an empty list leaves its container empty.
        ui.deviceContainer.removeAllViews();
        for (ManagedDevice device : devices)
        {
            ui.deviceContainer.addView(deviceRow(device));
        }

        ui.accessRequestContainer.removeAllViews();
        for (AccessRequest accessRequest : accessRequests)
        {
            ui.accessRequestContainer.addView(accessRequestRow(accessRequest));
        }

        // With no requests the section view is gone, so none of it shows; one request is enough to
        // show it.
        if (accessRequests.isEmpty())
        {
            gone(ui.sectionAccessRequests);
        }
        else
        {
            visible(ui.sectionAccessRequests);
        }

        if (addEnabled)
        {
            visible(ui.addDevice);
        }
        else
        {
            gone(ui.addDevice);
        }

        // Both loaders end here: the paging spinner because a new page has arrived, and the
        // full-screen loader because data exists; the content then becomes visible.
        displayLoadMore(false);
        gone(ui.layoutLoading);
        visible(ui.content);
    }

    public void displayLoadMore(boolean visible)
    {
        if (visible)
        {
            visible(ui.loadingMore);
        }
        else
        {
            gone(ui.loadingMore);
        }
    }

    private View deviceRow(ManagedDevice device)
    {
        View row = inflate(R.layout.row_device, ui.deviceContainer, false);
        DeviceInfo info = device.getInfo();

        ((TextView) row.findViewById(R.id.device)).setText(info.getName());

        // Removing the device in hand would unbind this app, so it is only marked as in use.
        View remove = row.findViewById(R.id.remove);
        if (info.getIsCurrent())
        {
            visible(row.findViewById(R.id.in_use));
            gone(remove);
        }
        else
        {
            // The lambda captures this row's device, so each remove button reports its own device.
            remove.setOnClickListener(view -> observer.onRemove(device));
        }

        return row;
    }

    private View accessRequestRow(AccessRequest accessRequest)
    {
        // Each field of the request is copied into its own view; icon() supplies a drawable
        // resource id.
        View row = inflate(R.layout.row_access_request, ui.accessRequestContainer, false);

        ((ImageView) row.findViewById(R.id.status)).setImageResource(accessRequest.icon());
        ((TextView) row.findViewById(R.id.date)).setText(accessRequest.timestamp());
        ((TextView) row.findViewById(R.id.source)).setText(accessRequest.source());
        ((TextView) row.findViewById(R.id.device)).setText(accessRequest.device());

        return row;
    }

    @OnClick(R.id.add_device)
    public void onAdd()
    {
        observer.onAdd();
    }
}
