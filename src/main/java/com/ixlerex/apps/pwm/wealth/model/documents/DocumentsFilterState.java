/*
 * Tracks which document categories are selected in the documents filter and persists the choice in
 * preferences under "document" as a string of category codes, each followed by "|". load copies
 * the saved selection onto a list of DocumentType items. After that, set and change edit the flags
 * and save at once, while selected and isChecked read them.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.util.ArrayList;
import java.util.List;

public class DocumentsFilterState {

    private final List<DocumentType> listTypes = new ArrayList<>();
    /**
     * Read once at construction, passing the string of all category codes as the fallback value.
     */
    private String valueSaved = new NormalPreferences().getMenuState("document", getDefaultValues());

    /**
     * Sets the checked flag on the passed items themselves and keeps references to them, so
     * callers holding the items see the changes.
     */
    public void load(List<DocumentType> items){
        listTypes.clear();

        for (DocumentType documentType : items){
            // This is a substring test against the saved string; for example, "LETTER|ADVICE|"
            // checks LETTER and ADVICE and unchecks the rest.
            boolean checked = valueSaved.contains(documentType.getType().code());
            documentType.checked = checked;
            listTypes.add(documentType);
        }
    }

    public boolean isChecked(DocumentType type) {
        for (DocumentType it : listTypes){
            if (it.equals(type)) {
                return it.checked;
            }
        }
        return false;
    }

    /**
     * Single-select: clears every flag, checks the first item whose category is equal, then saves.
     */
    public void set(DocumentType docType) {
        deselectAll();
        for (DocumentType it : listTypes){
            if (it.equals(docType)) {
                it.checked = true;
                break;
            }
        }
        saveState();
    }

    /**
     * Multi-select: the checked set becomes exactly the categories in the list, and elements
     * matching no loaded item are ignored.
     */
    public void change(List<CustomFilter.FilterElement<DocumentType>> list) {
        deselectAll();
        for (CustomFilter.FilterElement<DocumentType> itemChecked : list){
            for (DocumentType it : listTypes){
                if (it.equals(itemChecked.type)) {
                    it.checked = true;
                    break;
                }
            }
        }
        saveState();
    }

    private void deselectAll() {
        for (DocumentType it : listTypes){
            it.checked = false;
        }
    }

    private void saveState() {
        StringBuilder strBuilder = new StringBuilder();
        for (DocumentType type : listTypes) {
            if (type.checked) {
                strBuilder.append(type.getType().code());
                strBuilder.append("|");
            }
        }
        // With nothing checked this becomes an empty string, so the next load checks no category.
        valueSaved = strBuilder.toString();
        NormalPreferences preferences = new NormalPreferences();
        preferences.saveMenuState("document", valueSaved);
    }

    /**
     * Restores the all-categories string in memory and stores null in preferences; the flags of
     * loaded items stay as they are until load runs again.
     */
    public void reset() {
        valueSaved = getDefaultValues();
        NormalPreferences preferences = new NormalPreferences();
        preferences.saveMenuState("document", null);
    }

    public List<DocumentType> selected() {
        List<DocumentType> list = new ArrayList<>();
        for (DocumentType it : listTypes){
            if (it.checked) {
                list.add(it);
            }
        }
        return list;
    }

    private String getDefaultValues(){
        StringBuilder sb = new StringBuilder();
        for (DocumentType.DocType category : DocumentType.DocType.values()){
            sb.append(category.code());
            sb.append("|");
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (DocumentType type : listTypes) {
            // The hash depends only on the order and checked flags of the items; for example, one
            // checked item followed by one unchecked item gives 31*(31*1+1)+0 = 992.
            result = 31 * result + (type.checked ? 1 : 0);
        }
        return result;
    }
}
