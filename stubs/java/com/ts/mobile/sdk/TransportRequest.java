// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

public abstract class TransportRequest {
    private String mMethod;
    private String mUrl;
    private List<TransportHeader> mHeaders;
    private String mBodyJson;

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public List<TransportHeader> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(List<TransportHeader> headers) {
        this.mHeaders = headers;
    }

    public String getBodyJson() {
        return mBodyJson;
    }

    public void setBodyJson(String bodyJson) {
        this.mBodyJson = bodyJson;
    }
}
