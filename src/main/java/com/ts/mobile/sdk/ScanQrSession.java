/*
 * Declares a QR scanning session, with methods to start it using transaction data and a policy
 * action, to get a response for a scanned code and format, and to end it.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

public interface ScanQrSession {

    String __tarsusInterfaceName = "ScanQrSession";

    void startSession(Map<String, Object> transactionData, PolicyAction policyAction);

    PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> getScanQrResponse(String qrCode, QrCodeFormat qrCodeFormat);

    void endSession();
}
