/*
 * Looks up four views in the source view and stores them in a SettingsMessagingView.ViewContainer:
 * the messaging settings content, the contacts list container, the empty-state view and the
 * loading overlay. All four ids are required. unbind clears them once, and a second call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsMessagingView$ViewContainer_ViewBinding implements Unbinder {
  private SettingsMessagingView.ViewContainer target;

  public SettingsMessagingView$ViewContainer_ViewBinding(SettingsMessagingView.ViewContainer target,
      View source) {
    this.target = target;

    target.settingsContent = Utils.findRequiredView(source, R.id.settings_content, "field 'settingsContent'");
    // Only contactsContainer is typed as ViewGroup, because displayData adds rows to it. The other
    // three views only have their visibility changed.
    target.contactsContainer = Utils.findRequiredViewAsType(source, R.id.contacts_container, "field 'contactsContainer'", ViewGroup.class);
    target.noContactsContainer = Utils.findRequiredView(source, R.id.no_contacts_container, "field 'noContactsContainer'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
  }

  @Override
  public void unbind() {
    SettingsMessagingView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsContent = null;
    target.contactsContainer = null;
    target.noContactsContainer = null;
    target.layoutLoading = null;
  }
}
