/*
 * Plain immutable holder for an order's type code and its description, carried inside
 * DocumentMetadata and returned unchanged by its two getters.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

public class DocumentOrder {

    private final String orderType;
    private final String orderTypeDescription;

    public DocumentOrder(String orderType, String orderTypeDescription) {
        this.orderType = orderType;
        this.orderTypeDescription = orderTypeDescription;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDescription() {
        return orderTypeDescription;
    }
}
