/*
 * Shows the messaging settings as a list of active contacts, each row with a radio-style check,
 * from which one contact is picked. displayData fills the list, marks the row whose id matches the
 * selected id, hides the loading overlay and reveals the content. Each tap resets every check,
 * checks the tapped row and passes that row's contact id to SettingsMessagingViewObserver.onSave.
 * Check state lives as an Integer tag (1 or 0) on each check ImageView, while each row's own tag
 * holds the contact id.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;

import java.util.ArrayList;
import java.util.List;

public class SettingsMessagingView extends BaseView<SettingsMessagingView.SettingsMessagingViewObserver, SettingsMessagingView.ViewContainer> {

    public interface SettingsMessagingViewObserver {
        void onSave(String contactId);
    }

    public static class ViewContainer {
        @BindView(R.id.settings_content)
        public View settingsContent;
        @BindView(R.id.contacts_container)
        public ViewGroup contactsContainer;
        @BindView(R.id.no_contacts_container)
        public View noContactsContainer;
        @BindView(R.id.layout_loading)
        public View layoutLoading;
    }


    public SettingsMessagingView(SettingsMessagingViewObserver observer) {
        super(R.layout.screen_settings_messaging, observer, new ViewContainer());
    }

    /**
     * contacts must be non-null. An empty list shows the empty-state view. A list holding only
     * inactive contacts adds no rows and leaves the empty-state view as it was.
     */
    public void displayData(List<Contact> contacts, String selectedContactId) {
        // Show/hide loading section
        if (!contacts.isEmpty()) {
            // prepare click event views
            List<LinearLayout> layouts = new ArrayList<>();

            // Populate layout
            for (int i = 0; i < contacts.size(); i++) {
                // Inactive contacts get neither a row nor a divider line.
                if(contacts.get(i).isActive()) {
                    final Contact currentUser = contacts.get(i);
                    final LinearLayout itemView = (LinearLayout) inflate(R.layout.row_settings_item, ui.contactsContainer, false);
                    ((TextView) itemView.findViewById(R.id.row_setting_item_text)).setText(currentUser.getFullName());
                    // The row tag carries the contact id, which the click handler reads back with
                    // toString.
                    itemView.setTag(currentUser.getId());
                    // TextUtils.equals treats two nulls as equal, so a contact with a null id is
                    // checked when selectedContactId is also null.
                    setCheck((ImageView) itemView.findViewById(R.id.row_setting_item_check),
                            TextUtils.equals(currentUser.getId(), selectedContactId));
                    ui.contactsContainer.addView(itemView);
                    layouts.add(itemView);

                    // Add horizontal line
                    inflate(R.layout.view_horizontal_line_1, ui.contactsContainer, true);
                }
            }
            setupLayouts(layouts);
        } else {
            visible(ui.noContactsContainer);
        }
        hideLoadingScreen();

        // Show settings content
        visible(ui.settingsContent);
    }

    private void setupLayouts(List<LinearLayout> layouts) {
        // Setup click listeners
        for (LinearLayout selectedItem : layouts) {
            // Example: with rows A, B and C and B checked, tapping C clears all three checks, then
            // checks C and sends C's id to onSave. The tapped row's state is read after every
            // check has been cleared, so the tapped row always ends checked, even when it was
            // already checked. onSave fires on every tap.
            selectedItem.setOnClickListener(view -> {
                for (LinearLayout clickedItem : layouts) {
                    ImageView icView = clickedItem.findViewById(R.id.row_setting_item_check);
                    // Deactivate all item check marks
                    setCheck(icView, false);
                }
                // Check mark of the selected item
                ImageView icView = selectedItem.findViewById(R.id.row_setting_item_check);
                boolean isSelected = isCheckSelected(icView);
                if (isSelected) {
                    setCheck(icView, false);
                } else {
                    setCheck(icView, true);
                }
                String selectedContact = selectedItem.getTag().toString();
                observer.onSave(selectedContact);
            });
        }
    }

    public void hideLoadingScreen() {
        gone(ui.layoutLoading);
    }

    /**
     * A null view is ignored. The boxed Integer tag is what isCheckSelected reads and renderCheck
     * draws from.
     */
    private void setCheck(ImageView checkView, boolean checked) {
        if (checkView != null) {
            checkView.setTag(checked ? 1 : 0);
            renderCheck(checkView);
        }
    }

    private boolean isCheckSelected(ImageView checkView) {
        // An unset tag reads as unchecked. Any non-null tag must be an Integer for the cast to
        // succeed.
        return checkView != null && checkView.getTag() != null && (int) checkView.getTag() == 1;
    }

    /**
     * Maps the tag state to the radio on/off drawable, so the icon always follows the most recent
     * setCheck call.
     */
    private void renderCheck(ImageView checkView) {
        if (checkView != null) {
            if (isCheckSelected(checkView)) {
                checkView.setImageResource(R.drawable.icon_radio_on);
            } else {
                checkView.setImageResource(R.drawable.icon_radio_off);
            }
        }
    }
}
