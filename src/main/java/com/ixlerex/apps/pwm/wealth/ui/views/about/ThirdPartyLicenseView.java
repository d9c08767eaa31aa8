/*
 * License menu listing eighteen third-party libraries, each as a tappable row bound through
 * ViewContainer. The constructor inflates screen_license_menu and passes in a fresh container,
 * whose fields the generated binding fills. initialize, which overrides BaseView's no-argument
 * hook, gives every row a click listener. On a click, the listener sends the observer two things:
 * the library's display name, looked up through string() from a R.string.lib_ resource that shares
 * the row's id stem, and a fixed snake_case identifier written out as a literal. The screen keeps
 * no state beyond these listeners. What happens after a selection is left to the observer. To add
 * a library, a maintainer must add the layout row, a ViewContainer field, a lookup and unbind line
 * in the binding, a string resource and a listener here, all with matching names.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class ThirdPartyLicenseView extends BaseView<ThirdPartyLicenseView.ThirdPartyLicenseViewObserver, ThirdPartyLicenseView.ViewContainer> {

    /**
     * name is the localized display label, and id is the fixed snake_case key written in each
     * listener below.
     */
    public interface ThirdPartyLicenseViewObserver {
        void onItemSelected(String name, String id);
    }

    /**
     * Each field is only clicked, never read or changed, so plain View is enough.
     */
    public static class ViewContainer {

        @BindView(R.id.lib_androidUtils)
        public View androidUtils;

        @BindView(R.id.lib_blurBehind)
        public View blurBehind;

        @BindView(R.id.lib_countly)
        public View countly;

        @BindView(R.id.lib_dragSortListView)
        public View dragSortListView;

        @BindView(R.id.lib_eventBus)
        public View eventBus;

        @BindView(R.id.lib_gson)
        public View gson;

        @BindView(R.id.lib_javaUtils)
        public View javaUtils;

        @BindView(R.id.lib_jodaTime)
        public View jodaTime;

        @BindView(R.id.lib_streams)
        public View streams;

        @BindView(R.id.lib_mpAndroidChart)
        public View mpAndroidChart;

        @BindView(R.id.lib_okHttp)
        public View okHttp;

        @BindView(R.id.lib_retrofit)
        public View retrofit;

        @BindView(R.id.lib_stickyListHeaders)
        public View stickyListHeaders;

        @BindView(R.id.lib_swipeLayout)
        public View swipeLayout;

        @BindView(R.id.lib_textJustify)
        public View textJustify;

        @BindView(R.id.lib_touchImageView)
        public View touchImageView;

        @BindView(R.id.lib_universalImageLoader)
        public View universalImageLoader;

        @BindView(R.id.lib_viewPagerIndicator)
        public View viewPagerIndicator;
    }

    public ThirdPartyLicenseView(ThirdPartyLicenseViewObserver observer) {
        super(R.layout.screen_license_menu, observer, new ViewContainer());
    }

    /**
     * The views read through ui must already be bound when this runs, or the setOnClickListener
     * calls fail on null fields.
     */
    @Override
    public void initialize() {
        // string() runs inside the lambda, so the label is resolved on each click rather than once
        // here. For example, a tap on the gson row sends the lib_gson string and "gson".
        ui.androidUtils.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_androidUtils), "android_utils"));
        ui.blurBehind.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_blurBehind), "blur_behind"));
        ui.countly.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_countly), "countly"));
        ui.dragSortListView.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_dragSortListView), "drag_sort_list_view"));
        ui.eventBus.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_eventBus), "event_bus"));
        ui.gson.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_gson), "gson"));
        ui.javaUtils.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_javaUtils), "java_utils"));
        ui.jodaTime.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_jodaTime), "joda_time"));
        ui.streams.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_streams), "streams"));
        // The identifiers are written out by hand rather than derived from the field name; here
        // mpAndroidChart becomes "mp_android_chart".
        ui.mpAndroidChart.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_mpAndroidChart), "mp_android_chart"));
        ui.okHttp.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_okHttp), "ok_http"));
        ui.retrofit.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_retrofit), "retrofit"));
        ui.stickyListHeaders.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_stickyListHeaders), "sticky_list_headers"));
        ui.swipeLayout.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_swipeLayout), "swipe_layout"));
        ui.textJustify.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_textJustify), "text_justify"));
        ui.touchImageView.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_touchImageView), "touch_image_view"));
        ui.universalImageLoader.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_universalImageLoader), "universal_image_loader"));
        ui.viewPagerIndicator.setOnClickListener(view -> observer.onItemSelected(string(R.string.lib_viewPagerIndicator), "view_pager_indicator"));
    }
}
