/*
 * Holds the selected publication category filter and persists its code under the "publication"
 * menu-state key, so a new instance restores the last choice when its field initializer reads it.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

public class PublicationsFilterState
{
    public Publication.CategoryType type = Publication.CategoryType.fromCode(new NormalPreferences().getMenuState("publication", Publication.CategoryType.ALL.code()));

    public void set(Publication.CategoryType type)
    {
        this.type = type;
        new NormalPreferences().saveMenuState("publication", type.code());
    }

    /**
     * Stores ALL's empty code; on the next read, fromCode("") maps it back to ALL.
     */
    public void reset()
    {
        set(Publication.CategoryType.ALL);
    }
}
