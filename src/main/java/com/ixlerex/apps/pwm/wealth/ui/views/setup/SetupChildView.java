package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.setup.SetupValueAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;

import java.util.ArrayList;
import java.util.List;

/**
 * One configuration page: image, title, optional description and a selectable list. Each tap on a
 * list row is reported to the observer.
 */
public class SetupChildView extends BaseView<SetupChildView.SetupChildViewObserver, SetupChildView.ViewContainer> {

    /**
     * vue permettant de definir les attributs de style et d'interaction d'une page de configuration
     *
     * @param observer gestion interaction
     */
    public SetupChildView(SetupChildViewObserver observer) {
        super(R.layout.screen_setup_child, observer, new ViewContainer());
    }

    /**
     * Initialisation du controleur css
     *
     * @param idImage id de l'image
     * @param idTitle id du titre
     * @param idDescription id de la description
     */
    public void initialize(int idImage, int idTitle, int idDescription){
        ui.image.setImageResource(idImage);
        ui.title.setText(idTitle);
        // A resource id of 0 means "no description". The whole description block is hidden rather
        // than shown empty.
        if(idDescription != 0) {
            visible(ui.layoutDesc);
            ui.desc.setText(idDescription);
        }else
            gone(ui.layoutDesc);
    }

    /**
     * Retourne la liste des valeurs présente dans la liste
     * @return liste
     */
    public List<SetupValue> getValues(){
        // The adapter only exists once fillData has run. Before that, a fresh empty list is
        // returned, so nothing added to it reaches the screen.
        SetupValueAdapter adapter = (SetupValueAdapter) ui.listView.getAdapter();
        if(adapter!=null)
            return adapter.getList();
        else return new ArrayList<>();
    }

    /**
     * Masque la liste
     */
    public void hideList(){
        gone(ui.listView);
    }

    /**
     * affiche la liste
     */
    public void showList(){
        visible(ui.listView);
    }

    /**
     * Remplie les données dans la liste
     *
     * @param list liste des valeurs
     * @param type type de selection
     */
    public void fillData(List<SetupValue> list , final SetupSave.SetupSelectType type){
        // This undoes showWarning: the warning is hidden and the list shown again before the new
        // adapter is attached.
        ui.warning.setVisibility(View.GONE);
        final SetupValueAdapter adapter = new SetupValueAdapter(context(), list, type);
        ui.listView.setVisibility(View.VISIBLE);
        ui.listView.setAdapter(adapter);
        ui.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter is read back from the clicked list, so the handler always uses the
            // adapter currently set on it.
            SetupValueAdapter adapter1 = (SetupValueAdapter) parent.getAdapter();

            SetupValue item = adapter1.getItem(position);
            // MULTI toggles the tapped row. Otherwise this is single choice: tapping the checked
            // row keeps it checked, and tapping another row unchecks every row before checking
            // that one.
            if (type == SetupSave.SetupSelectType.MULTI) {
                item.isChecked = !item.isChecked;
            } else {
                if (!item.isChecked) {
                    for (int i = 0; i < adapter1.getCount(); i++) {
                        SetupValue data = adapter1.getItem(i);
                        data.isChecked = false;
                    }
                    item.isChecked = true;
                }
            }
            // The observer is called on every tap, even when a single-choice tap on the checked
            // row changed nothing. isChecked is already updated when it runs, and the list redraws
            // afterwards.
            observer.onValueSelect(item);
            adapter1.notifyDataSetChanged();
        });
    }

    /**
     * Affiche le message d'erreur et masque la liste
     * @param idWarning message erreur
     */
    public void showWarning(int idWarning){
        // The list is hidden as well, so a warning and values are never both visible; fillData
        // reverses this.
        ui.warning.setVisibility(View.VISIBLE);
        ui.warning.setText(idWarning);
        ui.listView.setVisibility(View.GONE);
    }

    /**
     * Filled by ButterKnife from screen_setup_child. Every id here must exist in that layout.
     */
    public static class ViewContainer{
        @BindView(R.id.setup_image) public ImageView image;
        @BindView(R.id.setup_title) public TextView title;
        @BindView(R.id.list_view) public ListView listView;
        @BindView(R.id.setup_warning) public TextView warning;

        @BindView(R.id.layout_setup_desc) public View layoutDesc;
        @BindView(R.id.setup_desc) public TextView desc;
    }

    /**
     * Receives the tapped value after its checked state has been updated.
     */
    public interface SetupChildViewObserver{
        void onValueSelect(SetupValue value);
    }

}
