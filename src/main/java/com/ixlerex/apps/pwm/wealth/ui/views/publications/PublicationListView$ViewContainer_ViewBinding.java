/*
 * Binds the view fields of a PublicationListView.ViewContainer to a view tree and clears them
 * again. The constructor looks up each layout id under the given source view and stores the result
 * in the matching public field of the target. It uses Butterknife's required lookups, so a missing
 * view makes binding fail instead of leaving a field null. unbind() nulls every field and can be
 * called only once per binding.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomRecyclerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

public class PublicationListView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the container; set to null on unbind, which marks this binding
   * as spent.
   */
  private PublicationListView.ViewContainer target;

  public PublicationListView$ViewContainer_ViewBinding(PublicationListView.ViewContainer target,
      View source) {
    this.target = target;

    // The typed lookup also casts to the given widget class; the quoted field name appears only in
    // the error message if the id is missing.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.search_query, "field 'inputSearch'", CustomEditText.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CustomRecyclerView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used.
    target.emptyLabel = Utils.findRequiredView(source, R.id.emptyLabel, "field 'emptyLabel'");
    target.messageAllPublicationsDisabled = Utils.findRequiredView(source, R.id.message_all_publications_disabled, "field 'messageAllPublicationsDisabled'");
    target.messageNoCategoriesSelected = Utils.findRequiredView(source, R.id.message_no_categories_selected, "field 'messageNoCategoriesSelected'");
    target.messageCategoryNotSelected = Utils.findRequiredView(source, R.id.message_category_not_selected, "field 'messageCategoryNotSelected'");
    target.buttonDefineSettings1 = Utils.findRequiredView(source, R.id.button_define_settings_1, "field 'buttonDefineSettings1'");
    target.buttonDefineSettings2 = Utils.findRequiredView(source, R.id.button_define_settings_2, "field 'buttonDefineSettings2'");
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", CustomFilter.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    target.listFooter = Utils.findRequiredView(source, R.id.loading_footer, "field 'listFooter'");
  }

  @Override
  public void unbind() {
    PublicationListView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() call hits the check above and throws.
    this.target = null;

    target.inputSearch = null;
    target.swipeRefresh = null;
    target.listView = null;
    target.emptyLabel = null;
    target.messageAllPublicationsDisabled = null;
    target.messageNoCategoriesSelected = null;
    target.messageCategoryNotSelected = null;
    target.buttonDefineSettings1 = null;
    target.buttonDefineSettings2 = null;
    target.filter = null;
    target.loadingLayout = null;
    target.listFooter = null;
  }
}
