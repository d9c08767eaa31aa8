/*
 * Wraps one page of the response; events holds the entries that AccessRequestConverter turns into
 * model objects.
 */
package com.ixlerex.apps.pwm.wealth.api.security.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonAccessRequests implements JsonItem
{
    public List<JsonAccessRequest> events;
}
