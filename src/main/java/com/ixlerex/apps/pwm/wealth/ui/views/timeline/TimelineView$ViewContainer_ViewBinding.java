/*
 * Connects a TimelineView.ViewContainer to the views of an inflated layout, then releases them
 * later. The constructor fills all seven container fields by id from the source view, and unbind
 * sets them back to null. Each binding object can be unbound once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomRecyclerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

public class TimelineView$ViewContainer_ViewBinding implements Unbinder {
  private TimelineView.ViewContainer target;

  public TimelineView$ViewContainer_ViewBinding(TimelineView.ViewContainer target, View source) {
    this.target = target;

    // findRequiredView throws an exception that quotes the field description when the id is absent
    // from source. The AsType variants also cast the view to the given widget class.
    target.timelineContent = Utils.findRequiredView(source, R.id.timeline_content, "field 'timelineContent'");
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", CustomFilter.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CustomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.listHeader = Utils.findRequiredView(source, R.id.timeline_header, "field 'listHeader'");
    target.listFooter = Utils.findRequiredView(source, R.id.timeline_footer, "field 'listFooter'");
  }

  @Override
  public void unbind() {
    TimelineView.ViewContainer target = this.target;
    // Because this.target is cleared before the fields are nulled, a second unbind throws here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineContent = null;
    target.filter = null;
    target.listView = null;
    target.swipeRefresh = null;
    target.layoutLoading = null;
    target.listHeader = null;
    target.listFooter = null;
  }
}
