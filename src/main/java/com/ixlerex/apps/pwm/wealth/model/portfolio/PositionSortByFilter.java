/*
 * Builds the sort options for the positions list as CustomFilter elements with localized labels.
 * Each option is keyed by a Type constant so the selection can be mapped back to a sort order.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.content.Context;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

import java.util.ArrayList;
import java.util.List;

public class PositionSortByFilter {

    public enum Type {
        ALPHABETICAL_ORDER,
        VALUATION_ORDER,
    }

    /**
     * Returns a new list on each call, with alphabetical first and valuation second. The two
     * elements differ only in their last flag, which is true for alphabetical and false for
     * valuation.
     */
    public static List<CustomFilter.FilterElement> filterElements(Context context) {
        List<CustomFilter.FilterElement> filters = new ArrayList<>();
        filters.add(new CustomFilter.FilterElement(Type.ALPHABETICAL_ORDER,
                context.getString(R.string.portfolio_position_sortBy_Alphabetical),
                false,
                true));
        filters.add(new CustomFilter.FilterElement(Type.VALUATION_ORDER,
                context.getString(R.string.portfolio_position_sortBy_Valuation),
                false,
                false));
        return filters;
    }



}
