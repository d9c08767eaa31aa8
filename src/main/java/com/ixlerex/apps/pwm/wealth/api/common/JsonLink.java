/*
 * Plain holder for a single link target string in its href field.
 */
package com.ixlerex.apps.pwm.wealth.api.common;

public class JsonLink {

    public String href;

}
