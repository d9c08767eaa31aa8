/*
 * Feature switch with a string id and a nullable enabled flag, matched to a fixed set of feature
 * kinds through their string codes.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import android.text.TextUtils;

public class SettingFeature {

    public enum FeatureType {
        DOCUMENTS_ADVICES("documents-advices"),
        DOCUMENTS_REPORTS("documents-bank-reports"),
        DOCUMENTS_TAX("documents-tax-reporting"),
        DOCUMENTS_LETTERS("documents-letters"),
        MARKETS("market-data"),
        MESSAGES("secure-messaging"),
        TIMELINE("timeline"),
        PUBLICATIONS("investment-insights"),
        PORTFOLIO("portfolio-estimation"),
        APPROVALS("approvals"),
        GENERATE_TOKEN("generate-otp-for-new-device");

        private final String code;

        FeatureType(String code) {
            this.code = code;
        }

        public String code() {
            return code;
        }

        public static FeatureType fromCode(String code) {
            // Scans every kind and compares codes exactly; an unknown or null code gives null, so
            // callers of type() must handle null.
            for (FeatureType type : values())
                if (TextUtils.equals(code, type.code)) return type;
            return null;
        }
    }

    /**
     * Public mutable fields with no setters; id is compared against the codes above.
     */
    public String id;
    public Boolean enabled;

    public FeatureType type() {
        return FeatureType.fromCode(id);
    }

    public Boolean isEnabled() {
        // Treats a missing enabled value as false, so a null flag is never unboxed.
        return enabled != null && enabled;
    }
}
