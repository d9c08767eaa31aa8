// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens.sign;

import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.DYContext;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYToken;
import com.dyadicsec.mobile.tokens.DYTokenFactory;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Map;

import org.json.JSONObject;

/**
 * A signing token whose RSA key is held on the device.
 */
public class DYSignToken extends DYToken implements IDYSignToken {
    private final DYTokenFactory mFactory;
    private final KeyPair mKeyPair;

    public DYSignToken(DYTokenFactory factory, String userName) throws GeneralSecurityException {
        super(userName);
        mFactory = factory;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        mKeyPair = generator.generateKeyPair();
    }

    @Override
    public PublicKey getPublicKey() {
        return mKeyPair.getPublic();
    }

    @Override
    public DYProxyRequest createEnrollmentRequest(DYNonBlockingCredentials credentials, Map<String, String> params) {
        return request("enroll");
    }

    @Override
    public DYProxyRequest updateEnrollmentRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context) {
        return answer(serverResponse, context, "enroll");
    }

    @Override
    public boolean finalizeEnrollmentRequest(DYContext context) {
        if (!isFor(context, "enroll")) {
            return false;
        }
        mFactory.add(this);
        return true;
    }

    /**
     * This stub ignores the data, credentials and hash algorithm, so the request carries only the
     * operation, token id and user name; the SDK's sign request has to be built from the data to
     * be signed.
     */
    @Override
    public DYProxyRequest createSignRequest(byte[] data, DYNonBlockingCredentials credentials, HASH_ALGORITHM hashAlgorithm) {
        return request("sign");
    }

    @Override
    public DYProxyRequest updateSignRequest(JSONObject serverResponse, DYNonBlockingCredentials credentials, DYContext context) {
        return answer(serverResponse, context, "sign");
    }

    @Override
    public boolean finalizeSignRequest(DYContext context) {
        return isFor(context, "sign");
    }

    @Override
    public DYProxyRequest createDeleteRequest() {
        return request("delete");
    }

    @Override
    public DYProxyRequest updateDeleteRequest(JSONObject serverResponse, DYContext context) {
        return answer(serverResponse, context, "delete");
    }

    @Override
    public boolean finalizeDeleteRequest(DYContext context) {
        if (!isFor(context, "delete")) {
            return false;
        }
        mFactory.remove(this);
        return true;
    }
}
