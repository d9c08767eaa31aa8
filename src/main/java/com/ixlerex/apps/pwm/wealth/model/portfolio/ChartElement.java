/*
 * Plain data holder for one chart slice. Segment, id, name, percentage, display value and color
 * are fixed; weight is the only field that can be reassigned after construction.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

public class ChartElement {

    public final Segment segment;
    public final String id;
    public final String name;
    public final double percentage;
    public final String value;
    public final int color;

    public double weight;

    public ChartElement(Segment segment,
                        String id,
                        String name,
                        double percentage,
                        double weight,
                        String value,
                        int color) {
        this.segment = segment;
        this.id = id;
        this.name = name;
        this.percentage = percentage;
        this.weight = weight;
        this.value = value;
        this.color = color;
    }
}
