// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens.sign;

import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.DYContext;
import com.dyadicsec.mobile.tokens.DYProxyRequest;

import java.security.PublicKey;
import java.util.Map;

import org.json.JSONObject;

/**
 * A signing token: enrolled, used to sign, and deleted, each through a server round trip.
 */
public interface IDYSignToken {

    enum SignTokenType {
        RSA
    }

    enum HASH_ALGORITHM {
        SHA256
    }

    String getUID();

    PublicKey getPublicKey();

    DYProxyRequest createEnrollmentRequest(DYNonBlockingCredentials credentials, Map<String, String> params);

    DYProxyRequest updateEnrollmentRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context);

    boolean finalizeEnrollmentRequest(DYContext context);

    DYProxyRequest createSignRequest(byte[] data, DYNonBlockingCredentials credentials, HASH_ALGORITHM hashAlgorithm);

    DYProxyRequest updateSignRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context);

    boolean finalizeSignRequest(DYContext context);

    DYProxyRequest createDeleteRequest();

    DYProxyRequest updateDeleteRequest(JSONObject serverResponse, DYContext context);

    boolean finalizeDeleteRequest(DYContext context);
}
