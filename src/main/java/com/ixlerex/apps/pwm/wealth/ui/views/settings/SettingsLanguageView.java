/*
 * Language settings screen: a radio-style list of five languages plus an optional location
 * section. The owner calls init to hook the location row, then calls displayData with the current
 * language code and location name. displayData sets each row's check from the current value,
 * installs click handlers, applies the publications feature flag and swaps the loading panel for
 * the content. A row click clears every check, sets its own and passes its locale code to
 * onSaveLanguage. Each check's state lives in its ImageView tag as 1 or 0, and the icon is redrawn
 * from that tag.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SettingsLanguageView extends BaseView<SettingsLanguageView.SettingsLanguageViewObserver, SettingsLanguageView.ViewContainer>
{
    public SettingsLanguageView(SettingsLanguageViewObserver observer)
    {
        super(R.layout.screen_settings_language, observer, new ViewContainer());
    }

    public interface SettingsLanguageViewObserver
    {
        void onChangeLocation();

        void onSaveLanguage(String language);
    }

    public void init()
    {
        // Clicks go straight to the observer, and this view changes nothing itself.
        ui.changeLanguageGroup.setOnClickListener(view -> observer.onChangeLocation());
    }

    public void hideLoadingScreen()
    {
        gone(ui.layoutLoading);
    }

    public void displayData(String language, String locationName)
    {
        // All five checks are passed to every row, so a click can clear the others before marking
        // its own.
        List<ImageView> clearChecks = new ArrayList<>();
        clearChecks.add(ui.checkLanguageEnglish);
        clearChecks.add(ui.checkLanguageDeutsch);
        clearChecks.add(ui.checkLanguageFrancais);
        clearChecks.add(ui.checkLanguageItaliano);
        clearChecks.add(ui.checkLanguageEspanol);

        // Rows map to locale entries by position, 0 for English through 4 for Espanol, so the
        // array needs at least five codes in that order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] locales = LocaleHelper.availableLocales();

        // TextUtils.equals treats null and a non-null code as unequal, so a null language leaves
        // every check off when all codes are non-null.
        setupStringRow(ui.itemLanguageEnglish, ui.checkLanguageEnglish, TextUtils.equals(language, locales[0]), locales[0], observer::onSaveLanguage, clearChecks);
        setupStringRow(ui.itemLanguageDeutsch, ui.checkLanguageDeutsch, TextUtils.equals(language, locales[1]), locales[1], observer::onSaveLanguage, clearChecks);
        setupStringRow(ui.itemLanguageFrancais, ui.checkLanguageFrancais, TextUtils.equals(language, locales[2]), locales[2], observer::onSaveLanguage, clearChecks);
        setupStringRow(ui.itemLanguageItaliano, ui.checkLanguageItaliano, TextUtils.equals(language, locales[3]), locales[3], observer::onSaveLanguage, clearChecks);
        setupStringRow(ui.itemLanguageEspanol, ui.checkLanguageEspanol, TextUtils.equals(language, locales[4]), locales[4], observer::onSaveLanguage, clearChecks);

        // With the feature off, the whole location section is hidden and locationName is ignored.
        if (Wealth.features().isEnabled((SettingFeature.FeatureType.PUBLICATIONS)))
        {
            ui.locationName.setText(locationName);
        }
        else
        {
            gone(ui.sectionLocation);
        }

        // Content becomes visible only after every row and the location section have been set up.
        hideLoadingScreen();
        visible(ui.settingsContent);
    }

    /**
     * value sets the initial check, and id is the code passed to closure on click. The click
     * handler clears every check in clearChecks, then sets itemCheck, so with all five checks
     * listed exactly one stays on; a null list skips the clearing.
     */
    private void setupStringRow(View itemView, ImageView itemCheck, boolean value, String id, SettingsLanguageView.StateChanged<String> closure, List<ImageView> clearChecks)
    {
        itemView.setOnClickListener(v ->
        {
            if (clearChecks != null)
            {
                for (ImageView check : clearChecks)
                {
                    setCheck(check, false);
                }
            }

            setCheck(itemCheck, true);
            // The save callback runs after the checks update, so the screen already shows the new
            // choice when onSaveLanguage is called.
            closure.onChange(id);
        });

        // This sets the initial state only; unlike a click, it neither clears other checks nor
        // calls closure.
        setCheck(itemCheck, value);
    }

    private void setCheck(ImageView check, boolean selected)
    {
        if (check != null)
        {
            // The tag holds a boxed Integer of 1 or 0, and isCheckSelected casts it back to int,
            // so a tag of any other type would throw ClassCastException.
            check.setTag(selected ? 1 : 0);
            renderCheck(check);
        }
    }

    private boolean isCheckSelected(ImageView check)
    {
        // A missing tag, as on a check that has never passed through setCheck, counts as not
        // selected.
        if (check != null && check.getTag() != null)
        {
            int value = (int) check.getTag();

            return (value == 1);
        }

        return false;
    }

    /**
     * The icon follows the tag: icon_radio_on for 1, icon_radio_off otherwise.
     */
    private void renderCheck(ImageView imageView)
    {
        if (imageView != null)
        {
            if (isCheckSelected(imageView))
            {
                imageView.setImageResource(R.drawable.icon_radio_on);
            }
            else
            {
                imageView.setImageResource(R.drawable.icon_radio_off);
            }
        }
    }

    public static class ViewContainer
    {
        @BindView(R.id.settings_content)
        public View settingsContent;

        @BindView(R.id.item_language_english)
        public View itemLanguageEnglish;

        @BindView(R.id.item_language_deutsch)
        public View itemLanguageDeutsch;

        @BindView(R.id.item_language_francais)
        public View itemLanguageFrancais;

        @BindView(R.id.item_language_italiano)
        public View itemLanguageItaliano;

        @BindView(R.id.item_language_espanol)
        public View itemLanguageEspanol;

        @BindView(R.id.check_language_english)
        public ImageView checkLanguageEnglish;

        @BindView(R.id.check_language_deutsch)
        public ImageView checkLanguageDeutsch;

        @BindView(R.id.check_language_francais)
        public ImageView checkLanguageFrancais;

        @BindView(R.id.check_language_italiano)
        public ImageView checkLanguageItaliano;

        @BindView(R.id.check_language_espanol)
        public ImageView checkLanguageEspanol;

        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.change_location_group)
        public View changeLanguageGroup;

        @BindView(R.id.section_location)
        public View sectionLocation;

        @BindView(R.id.text_location_name)
        public CustomTextView locationName;
    }

    /**
     * Single-method callback, so a method reference such as observer::onSaveLanguage can be passed
     * as a row's click action.
     */
    public interface StateChanged<T>
    {
        void onChange(T value);
    }
}
