/*
 * Tracks which timeline item types a filter lets through and persists the choice as a
 * pipe-separated string of type codes under the "timeline" menu-state key. The constructor reads
 * the saved string and falls back to every type code. load then builds per-type status entries for
 * the categories offered. change rewrites the checked flags and the saved string, and isValid or
 * isChecked answer filter queries against those entries.
 */
package com.ixlerex.apps.pwm.wealth.model.timeline;

import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.TimelineCategory;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.util.ArrayList;
import java.util.List;

public class TimelineFilterState {

    private String valueSaved;
    private final List<TimelineTypeStatus> listTypes;

    public TimelineFilterState() {
        listTypes = new ArrayList<>();
        valueSaved = new NormalPreferences().getMenuState("timeline", getDefaultValues());
    }

    // all type codes, each followed by "|"
    private String getDefaultValues() {
        String stringToSave = "";
        StringBuilder test = new StringBuilder();
        for (TimelineItem.Type type: TimelineItem.Type.values()) {
            String typeValue = type.code();
            stringToSave = typeValue + "|";
            test.append(stringToSave);
        }
        // With the five Type values this yields
        // "SECUREMESSAGE|BOOKING|INVESTMENT_INSIGHTS|DOCUMENT|FINANCIAL_VIEWS|".
        return test.toString();
    }

    public void load(List<TimelineCategory> list) {
        listTypes.clear();
        boolean isSaved;
        for (TimelineCategory type: list) {
            TimelineItem.Type key = TimelineItem.Type.fromCode(type.getId());
            // Categories whose id matches no Type code are skipped, so listTypes only holds known
            // types.
            if (key == null) {
                continue;
            }
            // Membership is a substring test against the saved pipe-separated codes.
            isSaved = valueSaved.contains(key.code());
            listTypes.add(new TimelineTypeStatus(key, isSaved));
        }
    }

    public boolean isValid(TimelineItem item) {
        return isChecked(item.getType());
    }

    public boolean isChecked(TimelineItem.Type type) {
        for (TimelineTypeStatus status: listTypes) {
            if (status.type == type) {
                return status.checked;
            }
        }
        // Types never loaded count as unchecked, so items of those types are filtered out.
        return false;
    }

    public void change(List<CustomFilter.FilterElement<TimelineItem.Type>> checked) {
        // clear all
        for (TimelineTypeStatus status: listTypes) {
            status.checked = false;
        }
        String stringToSave = "";
        // set modified values
        for (CustomFilter.FilterElement it: checked) {
            for (TimelineTypeStatus status: listTypes) {
                if (status.type == it.type) {
                    status.checked = true;
                    stringToSave += status.type.code() + "|";
                    break;
                }
            }
        }
        valueSaved = stringToSave;
        new NormalPreferences().saveMenuState("timeline", stringToSave);
    }

    public void reset() {
        // Only the saved string and preferences are reset; the checked flags in listTypes keep
        // their values until load runs again.
        valueSaved = getDefaultValues();
        new NormalPreferences().saveMenuState("timeline", valueSaved);
    }

    public boolean hasSomeEnabled() {
        boolean result = false;
        for (TimelineTypeStatus status: listTypes) {
            if (result || (status.checked)) {
                result = true;
            }
        }
        return result;
    }

    public List<TimelineTypeStatus> list() {
        return listTypes;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (TimelineTypeStatus status: listTypes) {
            // Only the checked flags feed the hash, in list order, so states with the same types
            // but different selections hash differently; flags true, false give 31*(31*1+1)+0 =
            // 992.
            hash = 31 * hash + (status.checked ? 1 : 0);
        }
        return hash;
    }
}
