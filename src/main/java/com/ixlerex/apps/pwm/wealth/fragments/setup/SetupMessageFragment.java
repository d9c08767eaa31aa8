/*
 * Setup page for choosing the messaging manager contact. initialize fetches the contacts and lists
 * only the active ones. The stored manager id, or else the first active contact, is marked as
 * selected, and that default is saved at once. Picking a value saves its id and moves the wizard
 * on. Next is always enabled on this page.
 */
package com.ixlerex.apps.pwm.wealth.fragments.setup;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;
import com.ixlerex.apps.pwm.wealth.ui.views.setup.SetupChildView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.ArrayList;
import java.util.List;

public class SetupMessageFragment extends SetupFragment<SetupChildView> implements SetupChildView.SetupChildViewObserver {

    public static Fragment instance() {
        return new SetupMessageFragment();
    }

    @Override
    protected SetupChildView viewInstance() {
        return new SetupChildView(this);
    }

    @Override
    public void onValueSelect(SetupValue value) {
        // The page advances first, then the chosen contact id is stored locally; nothing is sent
        // to the server here.
        goToNext();

        SecuredPreferences preferences = new SecuredPreferences();
        preferences.saveManagerId(value.id);
    }

    @Override
    public List<SetupValue> getValues() {
        return view != null ? view.getValues() : new ArrayList<SetupValue>();
    }

    @Override
    public void reload() {
        enableNext(true);
    }

    @Override
    protected void initialize() {
        view.initialize(R.drawable.setup_messages_android, R.string.setup_contact, 0);
        getContactSetting();
    }

    private void getContactSetting() {
        // The result is handled by the anonymous callback below, which builds the list from the
        // returned contacts.
        MessagingApi.getInstance().getContacts(true, new ApiRequest.ClientCallback<List<Contact>, RequestError>() {
            @Override
            public void success(List<Contact> object) {
                List<SetupValue> values = new ArrayList<>();

                SecuredPreferences preferences = new SecuredPreferences();
                if (object.size() > 0) {
                    // Holds the id to mark as checked; it stays as initialized when no stored id
                    // exists and no contact is active.
                    String selectId = "";
                    // With no stored manager, the first active contact becomes the default and is
                    // saved even if the user never touches this page.
                    if (TextUtils.isEmpty(preferences.getManagerId())) {
                        // Default to the first active contact
                        for (Contact item : object) {
                            if (item.isActive()) {
                                selectId = item.getId();
                                preferences.saveManagerId(selectId);
                                break;
                            }
                        }
                    } else {
                        // A stored id that matches no active contact leaves every item unchecked.
                        selectId = preferences.getManagerId();
                    }

                    // Inactive contacts are left out of both the default choice and the list.
                    for (Contact item : object) {
                        if (item.isActive()) {
                            SetupValue value = new SetupValue(item.getId(), item.getFullName(), null, selectId.equals(item.getId()));
                            values.add(value);
                        }
                    }
                }

                // Also called with an empty list when the server returns no contacts, so the view
                // is always filled once the request succeeds.
                view.fillData(values, SetupSave.SetupSelectType.SINGLE_1);
            }

            @Override
            public void error(RequestError object) {
                showErrorDialog(object);
            }
        });
    }
}
