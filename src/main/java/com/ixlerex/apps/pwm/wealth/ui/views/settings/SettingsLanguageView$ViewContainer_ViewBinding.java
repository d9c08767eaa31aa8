/*
 * Looks up every view the language settings screen uses, by id, and stores each one in the
 * matching SettingsLanguageView.ViewContainer field. These are the content and loading panels, one
 * row and one check image per language, and the location section with its name label. All lookups
 * are required, so a layout missing any id fails at construction. unbind nulls the same fields and
 * throws if it runs a second time.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class SettingsLanguageView$ViewContainer_ViewBinding implements Unbinder {
  private SettingsLanguageView.ViewContainer target;

  public SettingsLanguageView$ViewContainer_ViewBinding(SettingsLanguageView.ViewContainer target,
      View source) {
    this.target = target;

    // Rows and panels are kept as plain View because they are only clicked, shown or hidden; the
    // check marks are typed ImageView because SettingsLanguageView swaps their image resource.
    target.settingsContent = Utils.findRequiredView(source, R.id.settings_content, "field 'settingsContent'");
    target.itemLanguageEnglish = Utils.findRequiredView(source, R.id.item_language_english, "field 'itemLanguageEnglish'");
    target.itemLanguageDeutsch = Utils.findRequiredView(source, R.id.item_language_deutsch, "field 'itemLanguageDeutsch'");
    target.itemLanguageFrancais = Utils.findRequiredView(source, R.id.item_language_francais, "field 'itemLanguageFrancais'");
    target.itemLanguageItaliano = Utils.findRequiredView(source, R.id.item_language_italiano, "field 'itemLanguageItaliano'");
    target.itemLanguageEspanol = Utils.findRequiredView(source, R.id.item_language_espanol, "field 'itemLanguageEspanol'");
    target.checkLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.check_language_english, "field 'checkLanguageEnglish'", ImageView.class);
    target.checkLanguageDeutsch = Utils.findRequiredViewAsType(source, R.id.check_language_deutsch, "field 'checkLanguageDeutsch'", ImageView.class);
    target.checkLanguageFrancais = Utils.findRequiredViewAsType(source, R.id.check_language_francais, "field 'checkLanguageFrancais'", ImageView.class);
    target.checkLanguageItaliano = Utils.findRequiredViewAsType(source, R.id.check_language_italiano, "field 'checkLanguageItaliano'", ImageView.class);
    target.checkLanguageEspanol = Utils.findRequiredViewAsType(source, R.id.check_language_espanol, "field 'checkLanguageEspanol'", ImageView.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    // changeLanguageGroup is bound to the change_location_group id, and SettingsLanguageView uses
    // it as the control that asks the observer to change location.
    target.changeLanguageGroup = Utils.findRequiredView(source, R.id.change_location_group, "field 'changeLanguageGroup'");
    target.sectionLocation = Utils.findRequiredView(source, R.id.section_location, "field 'sectionLocation'");
    // locationName must be a CustomTextView; the type check in findRequiredViewAsType rejects any
    // other class.
    target.locationName = Utils.findRequiredViewAsType(source, R.id.text_location_name, "field 'locationName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SettingsLanguageView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target was cleared before these fields, so a repeated unbind hits the null check above
    // and throws instead of running again.
    target.settingsContent = null;
    target.itemLanguageEnglish = null;
    target.itemLanguageDeutsch = null;
    target.itemLanguageFrancais = null;
    target.itemLanguageItaliano = null;
    target.itemLanguageEspanol = null;
    target.checkLanguageEnglish = null;
    target.checkLanguageDeutsch = null;
    target.checkLanguageFrancais = null;
    target.checkLanguageItaliano = null;
    target.checkLanguageEspanol = null;
    target.layoutLoading = null;
    target.changeLanguageGroup = null;
    target.sectionLocation = null;
    target.locationName = null;
  }
}
