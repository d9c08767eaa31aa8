/*
 * Binds the twelve views of a FinancialViewsDetailView.ViewContainer from a source view and
 * releases them on unbind. Each field is looked up by its resource id through Utils, which fails
 * with the field's name when a view is missing. Typed lookups also fail when the view has the
 * wrong class. The constructor must have run before unbind, which clears the target reference and
 * then sets every field back to null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;

public class FinancialViewsDetailView$ViewContainer_ViewBinding implements Unbinder {
  private FinancialViewsDetailView.ViewContainer target;

  public FinancialViewsDetailView$ViewContainer_ViewBinding(
      FinancialViewsDetailView.ViewContainer target, View source) {
    this.target = target;

    // layoutLoading, container and buttonContact use the untyped lookup because their fields are
    // declared as plain View. The other nine are checked against their declared class.
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomCirclePageIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
    target.layoutPdf = Utils.findRequiredViewAsType(source, R.id.layout_pdf, "field 'layoutPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinancialViewsDetailView.ViewContainer target = this.target;
    // Clearing this.target before the fields marks the binding as spent, so a second unbind throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.container = null;
    target.scroll = null;
    target.pager = null;
    target.indicator = null;
    target.title = null;
    target.summary = null;
    target.time = null;
    target.content = null;
    target.buttonShare = null;
    target.buttonContact = null;
    target.layoutPdf = null;
  }
}
