/*
 * Generated binding for ThirdPartyLicenseView.ViewContainer. The constructor fills each of the
 * container's eighteen View fields with the view whose id in source matches, one findRequiredView
 * call per library row. Any missing id throws, and the message names the field that failed. The
 * container holds plain View fields, so no type cast is requested, unlike bindings that ask for a
 * TextView or WebView. unbind reverses the work: it takes the stored target, clears this binding's
 * reference to it, and sets all eighteen fields back to null so the container no longer holds the
 * views. Because the reference is cleared first, a second unbind throws instead of running again.
 * Adding a library row means adding a lookup here and a matching null in unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ThirdPartyLicenseView$ViewContainer_ViewBinding implements Unbinder {
  private ThirdPartyLicenseView.ViewContainer target;

  public ThirdPartyLicenseView$ViewContainer_ViewBinding(ThirdPartyLicenseView.ViewContainer target,
      View source) {
    this.target = target;

    // Each lookup pairs a lib_ id with the field of the same stem; the field name in quotes is
    // only used in the error message.
    target.androidUtils = Utils.findRequiredView(source, R.id.lib_androidUtils, "field 'androidUtils'");
    target.blurBehind = Utils.findRequiredView(source, R.id.lib_blurBehind, "field 'blurBehind'");
    target.countly = Utils.findRequiredView(source, R.id.lib_countly, "field 'countly'");
    target.dragSortListView = Utils.findRequiredView(source, R.id.lib_dragSortListView, "field 'dragSortListView'");
    target.eventBus = Utils.findRequiredView(source, R.id.lib_eventBus, "field 'eventBus'");
    target.gson = Utils.findRequiredView(source, R.id.lib_gson, "field 'gson'");
    target.javaUtils = Utils.findRequiredView(source, R.id.lib_javaUtils, "field 'javaUtils'");
    target.jodaTime = Utils.findRequiredView(source, R.id.lib_jodaTime, "field 'jodaTime'");
    target.streams = Utils.findRequiredView(source, R.id.lib_streams, "field 'streams'");
    target.mpAndroidChart = Utils.findRequiredView(source, R.id.lib_mpAndroidChart, "field 'mpAndroidChart'");
    target.okHttp = Utils.findRequiredView(source, R.id.lib_okHttp, "field 'okHttp'");
    target.retrofit = Utils.findRequiredView(source, R.id.lib_retrofit, "field 'retrofit'");
    target.stickyListHeaders = Utils.findRequiredView(source, R.id.lib_stickyListHeaders, "field 'stickyListHeaders'");
    target.swipeLayout = Utils.findRequiredView(source, R.id.lib_swipeLayout, "field 'swipeLayout'");
    target.textJustify = Utils.findRequiredView(source, R.id.lib_textJustify, "field 'textJustify'");
    target.touchImageView = Utils.findRequiredView(source, R.id.lib_touchImageView, "field 'touchImageView'");
    target.universalImageLoader = Utils.findRequiredView(source, R.id.lib_universalImageLoader, "field 'universalImageLoader'");
    target.viewPagerIndicator = Utils.findRequiredView(source, R.id.lib_viewPagerIndicator, "field 'viewPagerIndicator'");
  }

  @Override
  public void unbind() {
    ThirdPartyLicenseView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.androidUtils = null;
    target.blurBehind = null;
    target.countly = null;
    target.dragSortListView = null;
    target.eventBus = null;
    target.gson = null;
    target.javaUtils = null;
    target.jodaTime = null;
    target.streams = null;
    target.mpAndroidChart = null;
    target.okHttp = null;
    target.retrofit = null;
    target.stickyListHeaders = null;
    target.swipeLayout = null;
    target.textJustify = null;
    target.touchImageView = null;
    target.universalImageLoader = null;
    target.viewPagerIndicator = null;
  }
}
