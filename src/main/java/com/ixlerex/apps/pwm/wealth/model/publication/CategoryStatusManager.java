/*
 * Keeps the local list of publication categories with their accepted flags; load replaces the
 * whole list at once. It answers whether one category, or any category, is accepted. It also turns
 * the list into filter menu entries, marking as selected the entry whose type equals the filter
 * type held in MenusState.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.ArrayList;
import java.util.List;

public class CategoryStatusManager
{
    // This class is to save local status of filters
    private final List<PublicationCategory> termsStatus = new ArrayList<>();

    /**
     * Copies the entries into its own list, so later additions to or removals from the caller's
     * list do not change this state.
     */
    public void load(List<PublicationCategory> categoriesStatus)
    {
        termsStatus.clear();
        termsStatus.addAll(categoriesStatus);
    }

    public boolean isCategoryEnabled(String publicationCategoryCode)
    {
        // A publication with no category code is shown whenever at least one category is accepted.
        if (TextUtils.isEmpty(publicationCategoryCode))
        {
            return !noCategoriesAccepted();
        }

        for (PublicationCategory categoryStatus : termsStatus)
        {
            // The id must match and the entry must be accepted; an unknown code gives false.
            if (TextUtils.equals(categoryStatus.getId(), publicationCategoryCode) && categoryStatus.isAccepted())
            {
                return true;
            }
        }
        return false;
    }

    public boolean noCategoriesAccepted()
    {
        for (PublicationCategory categoryStatus : termsStatus) {
            if (categoryStatus.isAccepted())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The ALL entry comes first and is always enabled. Each stored category follows in list order,
     * named by its own name or, when that is empty, by the localized name of its CategoryType.
     */
    public List<CustomFilter.FilterElement> filterElements(Context context)
    {
        Publication.CategoryType currentCategoryType = MenusState.getInstance().publicationsFilter.type;

        List<CustomFilter.FilterElement> result = new ArrayList<>();
        result.add(new CustomFilter.FilterElement(Publication.CategoryType.ALL, Publication.CategoryType.ALL.getName(context), true/*always enabled*/, currentCategoryType.equals(Publication.CategoryType.ALL)));

        for (PublicationCategory categoryStatus : termsStatus)
        {
            Publication.CategoryType status = Publication.CategoryType.fromCode(categoryStatus.getId());
            String name = categoryStatus.getName();
            if (TextUtils.isEmpty(name))
            {
                name = status.getName(context);
            }
            if (status != null)
            {
                result.add(new CustomFilter.FilterElement(status, name, false, currentCategoryType.equals(status)));
            }
        }
        return result;
    }

    public boolean isEmpty()
    {
        return termsStatus.isEmpty();
    }
}
