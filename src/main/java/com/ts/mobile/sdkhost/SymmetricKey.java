package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * A symmetric key used by the SDK.
 */
public interface SymmetricKey {

 /**
  * Equals the interface's simple name. As an interface field it is implicitly public static final
  * and cannot be reassigned.
  */
 String __tarsusInterfaceName = "SymmetricKey";

/**
 * The bio-protection flag of the symmetric key.
 */
KeyBiometricProtectionMode getBioProtected();


/**
 * The key class.
 */
KeyClass getKeyClass();


/**
 * Decrypts the given encrypted input.
 */
PromiseFuture<String, AuthenticationError> decrypt(String encryptedInput, String associatedData);


/**
 * Encrypt hex input.
 */
PromiseFuture<String, AuthenticationError> encrypt(String data);


/**
 * The tag.
 */
String getTag();


}
