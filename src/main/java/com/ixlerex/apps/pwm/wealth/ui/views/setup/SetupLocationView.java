/*
 * Drives a setup page whose choices sit in a sticky-header list. initialize sets the picture, the
 * title and an optional description. fillData installs a SetupLocationAdapter over the given
 * values and wires tap handling. getValues reads the values back from whichever adapter is
 * installed. Selection is kept in the isChecked flag of each SetupValue the adapter returns, and
 * the observer hears only about taps made in single-select mode.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.setup.SetupLocationAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SetupLocationView extends BaseView<SetupLocationView.SetupLocationViewObserver, SetupLocationView.ViewContainer> {

    /**
     * vue permettant de definir les attributs de style et d'interaction d'une page de configuration
     *
     * @param observer gestion interaction
     */
    public SetupLocationView(SetupLocationViewObserver observer) {
        super(R.layout.screen_setup_location, observer, new ViewContainer());
    }

    /**
     * Initialisation du controleur css
     *
     * @param idImage id de l'image
     * @param idTitle id du titre
     * @param idDescription id de la description
     */
    public void initialize(int idImage, int idTitle, int idDescription) {
        ui.image.setImageResource(idImage);
        ui.title.setText(idTitle);
        // A zero id means there is no description, so the whole description block is hidden rather
        // than left showing an empty text.
        if (idDescription != 0) {
            visible(ui.layoutDesc);
            ui.desc.setText(idDescription);
        } else
            gone(ui.layoutDesc);
    }

    /**
     * Retourne la liste des valeurs présente dans la liste
     *
     * @return liste
     */
    public List<SetupValue> getValues() {
        // Until fillData has installed an adapter this is null, and the method returns a fresh
        // empty list.
        SetupLocationAdapter adapter = (SetupLocationAdapter) ui.listView.getAdapter();
        if (adapter != null)
            return adapter.getList();
        else return new ArrayList<>();
    }

    /**
     * Remplie les données dans la liste
     *
     * @param list liste des valeurs
     * @param type type de selection
     */
    public void fillData(List<SetupValue> list, final SetupSave.SetupSelectType type) {
        final SetupLocationAdapter adapter = new SetupLocationAdapter(context(), list, type);
        ui.listView.setAdapter(adapter);
        // Autofill flags exist only from API 26. This keeps the list and every row under it out of
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ui.listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // The listener uses the adapter created in this call, so each fillData call replaces both
        // the rows and the tap handling.
        ui.listView.setOnItemClickListener((parent, view, position, id) -> {

            SetupValue item = adapter.getItem(position);
            // In multi-select mode a tap flips only the tapped item. For example, with {A}
            // checked, tapping B gives {A, B}, and tapping B again gives {A}.
            if (type == SetupSave.SetupSelectType.MULTI) {
                item.isChecked = !item.isChecked;
            } else {
                // In single-select mode, tapping an unchecked item first clears every item and
                // then checks it. With A checked, tapping C leaves only C checked. Tapping the
                // item that is already checked changes nothing.
                if (!item.isChecked) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        SetupValue data = adapter.getItem(i);
                        data.isChecked = false;
                    }
                    item.isChecked = true;
                }
                // This runs on every single-select tap, including a tap on the already checked
                // item, and never in multi-select mode.
                observer.onSingleValueSelect(item);
            }
            // Redraws the rows so the changed isChecked flags become visible.
            adapter.notifyDataSetChanged();
        });
    }

    public static class ViewContainer {
        @BindView(R.id.setup_image)
        public ImageView image;
        @BindView(R.id.setup_title)
        public TextView title;
        @BindView(R.id.list_view_location)
        public StickyListHeadersListView listView;

        @BindView(R.id.layout_setup_desc)
        public View layoutDesc;
        @BindView(R.id.setup_desc)
        public TextView desc;
    }

    public interface SetupLocationViewObserver {
        void onSingleValueSelect(SetupValue value);
    }
}
