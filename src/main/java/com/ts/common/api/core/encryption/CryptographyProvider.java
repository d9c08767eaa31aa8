/*
 * Asynchronous key operations that report through callbacks. Key generation reports through
 * Encryptor's GenerateKeysListener; encrypt, decrypt and sign report through CryptographyListener,
 * with a result string on success, an Error on failure, or a cancellation message.
 */
package com.ts.common.api.core.encryption;

public interface CryptographyProvider
{
  interface CryptographyListener
  {
    void cryptographyError(com.ts.common.api.core.Error error);

    void cryptographySuccess(String result);

    void cryptographyCancel(String error);
  }

  /**
   * The two flags set whether the key is invalidated by a new biometric enrollment and whether it
   * needs user authentication.
   */
  void generateKeys(String keyAlias, Encryptor.GenerateKeysListener listener, boolean keyInvalidatedByBiometricEnrollment, boolean userAuthenticationRequired);

  void encryptWithKeyForTag(String keyTag, byte[] dataToEncrypt, CryptographyListener cryptographyListener);

  void decryptWithKeyForTag(String keyTag, byte[] encryptedData, CryptographyListener cryptographyListener);

  void signWithKeyForTag(String keyTag, byte[] dataToSign, CryptographyListener cryptographyListener);
}
