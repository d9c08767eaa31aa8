/*
 * Plain holder for a currency's code and name, marked as a JsonItem.
 */
package com.ixlerex.apps.pwm.wealth.api.common;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonCurrency implements JsonItem {

    public String code;
    public String name;

}
