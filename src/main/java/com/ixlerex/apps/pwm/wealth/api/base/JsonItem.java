package com.ixlerex.apps.pwm.wealth.api.base;

/**
 * Marker that identify a JSON model object
 */
public interface JsonItem
{

}
