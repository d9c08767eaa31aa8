/*
 * Plain holder for one terms text, with every field defaulting to empty.
 */
package com.ixlerex.apps.pwm.wealth.model.terms;

public class Terms {

    public String id = "";
    public String type = "";
    public String title = "";
    public String body = "";
}
