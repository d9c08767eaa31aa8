package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * A handle to an ongoing Dyadic operation.
 */
public interface DyadicOperationHandle {

 /**
  * Equals the interface's simple name. As an interface field it is implicitly public static final.
  */
 String __tarsusInterfaceName = "DyadicOperationHandle";

/**
 * Get the token ID.
 */
String getTokenId();


/**
 * Finalizes the operation with the server's response.
 */
PromiseFuture<Boolean, AuthenticationError> finalize(JSONObject serverResponse);


/**
 * Get the server request.
 */
JSONObject getServerRequest();


}
