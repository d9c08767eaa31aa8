/*
 * Pairs a document category with a display label and a mutable checked flag used by the filter
 * state. Equality and hashing depend on the category alone, so two entries with different labels
 * or flags compare equal.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

import android.text.TextUtils;

public class DocumentType {

    public enum DocType {

        BANK_REPORT("DOCUMENT.BANK_REPORT"),
        LETTER("DOCUMENT.LETTER"),
        TAX_REPORTING("DOCUMENT.TAX_REPORTING"),
        ADVICE("DOCUMENT.ADVICE"),
        ARCHIVED_DOC("DOCUMENT.ARCHIVED_DOC");

        private final String type;

        DocType(String type) {
            this.type = type;
        }

        /**
         * Returns the constant name, e.g. "LETTER", which is what the saved filter string stores,
         * rather than the "DOCUMENT.LETTER" type string.
         */
        public String code() {
            return toString();
        }

        /**
         * Matches the constant name; any unmatched or null code falls back to BANK_REPORT.
         */
        public static DocType fromCode(String code) {
            for (DocType docType : values()) {
                if (TextUtils.equals(code, docType.toString())) {
                    return docType;
                }
            }
            return BANK_REPORT;
        }

        /**
         * Matches the prefixed string such as "DOCUMENT.TAX_REPORTING", and also falls back to
         * BANK_REPORT.
         */
        public static DocType fromType(String docType) {
            for (DocType type : values()) {
                if (TextUtils.equals(docType, type.type)) {
                    return type;
                }
            }
            return BANK_REPORT;
        }
    }

    private final DocType type;
    private final String label;

    /**
     * DocumentsFilterState.load overwrites this for every item it receives, so the value passed to
     * the constructor does not survive loading.
     */
    public Boolean checked;

    public DocumentType(DocType type, String label, Boolean checked) {
        this.type = type;
        this.label = label;
        this.checked = checked;
    }

    public DocType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentType that = (DocumentType) o;

        return type == that.type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
