/*
 * Handles the SDK's OTP authenticator session for token, QR-code and code entry. setGeneratedOtp
 * classifies the OTP format into methodType. promiseInput hands that type and a fresh future to
 * the UI callback. promiseRecoveryForError picks a recovery and uses the same type to route the
 * error to the QR or token error handler. The SDK must call setGeneratedOtp before promiseInput,
 * otherwise the callback receives a null method type.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpFormat;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpFormatQr;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

public class TokenAuthenticator implements UIAuthenticatorSessionOtp{
    
    private final BaseUIHandler.TokenUIHandlerCallback tokenCallback;
    /**
     * This is the only mutable state; it is overwritten on each setGeneratedOtp call and read by
     * both input and error handling.
     */
    private TransmitUtils.MethodType methodType;
    /**
     * Set at construction; when true, an 8-digit numeric OTP is treated as a code, not a token.
     */
    private final boolean isApproval;
    
    public TokenAuthenticator(BaseUIHandler.TokenUIHandlerCallback tokenCallback, boolean isApproval){
        this.tokenCallback = tokenCallback;
        this.isApproval = isApproval;
    }
    
    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promiseInput() {
    
    
        PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promiseFuture = new PromiseFuture<>();
        
        tokenCallback.onTokenRequested(methodType,promiseFuture);
        
        return promiseFuture;
    }
    
    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {
    
    }
    
    @Override
    public void endSession() {
    
    }
    
    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> list, AuthenticationErrorRecovery previousResponse) {
    
        PromiseFuture<AuthenticationErrorRecovery, Void> promiseFuture = new PromiseFuture<>();
    
        // InvalidInput retries the authenticator; other codes pass previousResponse back
        // unchanged.
        if (error.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
            promiseFuture.complete(AuthenticationErrorRecovery.RetryAuthenticator);
        } else {
            promiseFuture.complete(previousResponse);
        }
        // A null methodType, as before any setGeneratedOtp call, falls through to the token
        // branch.
        if(methodType == TransmitUtils.MethodType.QRCODE){
            tokenCallback.onQrCodeError();
            
        }else {
            tokenCallback.onTokenError();
        }
        return promiseFuture;
    }
    
    @Override
    public void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode mode, PolicyAction triggeringPolicy, Map<String, Object> map) {
    
    }
    
    @Override
    public void setAvailableTargets(List<OtpTarget> list) {
        
    }
    
    // An 8-digit numeric OTP outside of an approval is a hardware token code
    @Override
    public void setGeneratedOtp(OtpFormat otpFormat, OtpTarget otpTarget) {
        if(otpFormat instanceof OtpFormatQr){
            methodType = TransmitUtils.MethodType.QRCODE;
        }else{
            // Any format that is not QR is cast as numeric; another subtype would throw
            // ClassCastException here.
            OtpFormatNumeric numericFormat = (OtpFormatNumeric)otpFormat;
            // For example, length 8 with isApproval false gives TOKEN, while length 8 with
            // isApproval true, or length 6 either way, gives CODE.
            if(numericFormat.getOtpLength().intValue() == 8 && !isApproval){
                methodType = TransmitUtils.MethodType.TOKEN;
            }
            else{
                methodType = TransmitUtils.MethodType.CODE;
            }
        }
        
    }
}
