/*
 * Finds the four views that SettingsPublicationsView.ViewContainer needs in a source view, stores
 * them in its fields, and nulls them again on unbind. Each lookup is required and throws
 * IllegalStateException naming the field when its id is absent; layout_settings_publications must
 * also be a LinearLayout. unbind may run once, because a second call finds target already null and
 * throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsPublicationsView$ViewContainer_ViewBinding implements Unbinder {
  private SettingsPublicationsView.ViewContainer target;

  public SettingsPublicationsView$ViewContainer_ViewBinding(SettingsPublicationsView.ViewContainer target,
      View source) {
    this.target = target;

    target.settingsContent = Utils.findRequiredView(source, R.id.settings_content, "field 'settingsContent'");
    target.noCategoriesContainer = Utils.findRequiredView(source, R.id.no_categories_container, "field 'noCategoriesContainer'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutSettingsPublications = Utils.findRequiredViewAsType(source, R.id.layout_settings_publications, "field 'layoutSettingsPublications'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsPublicationsView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsContent = null;
    target.noCategoriesContainer = null;
    target.layoutLoading = null;
    target.layoutSettingsPublications = null;
  }
}
