/*
 * Looks up each view of the navigation menu layout by resource id and stores it in the matching
 * public field of a NavigationMenuView.ViewContainer, then clears those fields again on unbind.
 * The constructor must run against an inflated view tree that holds every listed id, because
 * Utils.findRequiredView throws when one is missing and uses the quoted field text in its message.
 * unbind works once: it drops the target reference first, so a second call throws
 * IllegalStateException instead of touching the container again.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class NavigationMenuView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Container being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private NavigationMenuView.ViewContainer target;

  public NavigationMenuView$ViewContainer_ViewBinding(NavigationMenuView.ViewContainer target,
      View source) {
    this.target = target;

    // Each section view wraps a whole menu entry and each item view is the clickable row inside
    // it; NavigationMenuView.updateMenu hides or dims the section and styles the row.
    target.sectionApprovals = Utils.findRequiredView(source, R.id.navigation_section_approvals, "field 'sectionApprovals'");
    target.itemApprovals = Utils.findRequiredView(source, R.id.navigation_item_approvals, "field 'itemApprovals'");
    target.sectionTimeline = Utils.findRequiredView(source, R.id.navigation_section_timeline, "field 'sectionTimeline'");
    target.itemTimeline = Utils.findRequiredView(source, R.id.navigation_item_timeline, "field 'itemTimeline'");
    target.sectionMessaging = Utils.findRequiredView(source, R.id.navigation_section_messaging, "field 'sectionMessaging'");
    target.itemMessaging = Utils.findRequiredView(source, R.id.navigation_item_messaging, "field 'itemMessaging'");
    target.sectionPortfolio = Utils.findRequiredView(source, R.id.navigation_section_portfolio, "field 'sectionPortfolio'");
    target.itemPortfolio = Utils.findRequiredView(source, R.id.navigation_item_portfolio, "field 'itemPortfolio'");
    target.sectionPublications = Utils.findRequiredView(source, R.id.navigation_section_publications, "field 'sectionPublications'");
    target.itemPublications = Utils.findRequiredView(source, R.id.navigation_item_publications, "field 'itemPublications'");
    target.sectionMarkets = Utils.findRequiredView(source, R.id.navigation_section_markets, "field 'sectionMarkets'");
    target.itemMarkets = Utils.findRequiredView(source, R.id.navigation_item_markets, "field 'itemMarkets'");
    target.sectionDocuments = Utils.findRequiredView(source, R.id.navigation_section_documents, "field 'sectionDocuments'");
    target.itemDocuments = Utils.findRequiredView(source, R.id.navigation_item_documents, "field 'itemDocuments'");
    target.moreContainer = Utils.findRequiredView(source, R.id.navigation_more_container, "field 'moreContainer'");
    target.itemSettings = Utils.findRequiredView(source, R.id.navigation_item_settings, "field 'itemSettings'");
    target.itemHelp = Utils.findRequiredView(source, R.id.navigation_item_help, "field 'itemHelp'");
    target.itemGlossary = Utils.findRequiredView(source, R.id.navigation_item_glossary, "field 'itemGlossary'");
    target.itemAbout = Utils.findRequiredView(source, R.id.navigation_item_about, "field 'itemAbout'");
    target.itemLogin = Utils.findRequiredView(source, R.id.navigation_item_login, "field 'itemLogin'");
    target.itemLogout = Utils.findRequiredView(source, R.id.navigation_item_logout, "field 'itemLogout'");
    target.itemMore = Utils.findRequiredView(source, R.id.navigation_item_more, "field 'itemMore'");
    // Only the two pending badges are typed as TextView, because NavigationMenuView writes their
    // counts with setText.
    target.pendingMessages = Utils.findRequiredViewAsType(source, R.id.messages_pending, "field 'pendingMessages'", TextView.class);
    target.pendingApprovals = Utils.findRequiredViewAsType(source, R.id.approvals_pending, "field 'pendingApprovals'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuView.ViewContainer target = this.target;
    // The guard runs before any field is touched, so a second unbind leaves the container as it
    // is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; after this, code that reads the container, such as
    // NavigationMenuView.updateMenu, would hit a NullPointerException.
    target.sectionApprovals = null;
    target.itemApprovals = null;
    target.sectionTimeline = null;
    target.itemTimeline = null;
    target.sectionMessaging = null;
    target.itemMessaging = null;
    target.sectionPortfolio = null;
    target.itemPortfolio = null;
    target.sectionPublications = null;
    target.itemPublications = null;
    target.sectionMarkets = null;
    target.itemMarkets = null;
    target.sectionDocuments = null;
    target.itemDocuments = null;
    target.moreContainer = null;
    target.itemSettings = null;
    target.itemHelp = null;
    target.itemGlossary = null;
    target.itemAbout = null;
    target.itemLogin = null;
    target.itemLogout = null;
    target.itemMore = null;
    target.pendingMessages = null;
    target.pendingApprovals = null;
  }
}
