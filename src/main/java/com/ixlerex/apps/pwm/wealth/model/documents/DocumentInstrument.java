/*
 * Holds one instrument referenced by a document: its isinCode and an optional name, which Document
 * prefers when building the asset label.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

public class DocumentInstrument {

    private final String isinCode;
    private final String name;

    public DocumentInstrument(String isinCode, String name) {
        this.isinCode = isinCode;
        this.name = name;
    }

    public String getIsinCode() {
        return isinCode;
    }

    public String getName() {
        return name;
    }
}
