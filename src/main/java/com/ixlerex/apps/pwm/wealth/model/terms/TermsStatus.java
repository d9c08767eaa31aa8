/*
 * Records which terms were accepted and when, and exposes the linked terms address through getUrl.
 */
package com.ixlerex.apps.pwm.wealth.model.terms;

import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class TermsStatus {

    public String termsId = "";
    public String acceptanceDate = "";
    public String termsType = "";

    public static class TermsLinks {

        private JsonLink terms;
    }

    public TermsLinks _links;

    /**
     * Returns empty when either the links object or its terms link is absent.
     */
    public String getUrl() {
        if (_links == null) {
            return "";
        }

        if (_links.terms == null) {
            return "";
        }

        return _links.terms.href;
    }
}
