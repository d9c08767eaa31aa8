package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * A key pair wrapper, inclusive its hardware related parameters.
 */
public interface KeyPair {

 /**
  * Equals the interface's simple name. As an interface field it is implicitly public static final.
  */
 String __tarsusInterfaceName = "KeyPair";

/**
 * Set the BiometricPromptInfo settings for the biometric prompts to use during key operations.
 */
void setBiometricPromptInfo(BiometricPromptInfo biometricPromptInfo, UIHandler uiHandler, UIAuthenticatorSession<FingerprintInput> session);


/**
 * Close the key pair.
 */
void closeKeyPair();


/**
 * Sign hex data input.
 */
PromiseFuture<String, AuthenticationError> signHex(String data);


/**
 * Encrypt hex input.
 */
PromiseFuture<String, AuthenticationError> encrypt(String data);


/**
 * Convert the public key to JSON.
 */
JSONObject publicKeyToJson();


/**
 * Decrypt hex input.
 */
PromiseFuture<String, AuthenticationError> decrypt(String data);


/**
 * The tag of the key pair.
 */
String getTag();


/**
 * Wraps the given symmetric key with this key pair.
 */
PromiseFuture<String, AuthenticationError> wrapSymmetricKey(SymmetricKey symmetricKey);


/**
 * The class of the key pair.
 */
KeyClass getKeyClass();


/**
 * Unwraps a private key given in hex into a new key pair of keyPairKeyClass. The pair, or an
 * AuthenticationError, is delivered through the returned promise rather than returned directly.
 */
PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(String privateKeyHex, KeyClass keyPairKeyClass);


/**
 * Unwraps a symmetric key of the given class from hex data.
 */
PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(String data, KeyClass keyClass);


/**
 * The bio-protection flag of the key pair.
 */
KeyBiometricProtectionMode getBioProtected();


}
