package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TransmitSDKLogger;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusplugin.TarsusPlugin;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Host services the SDK calls into: storage, crypto, logging, time and plugin loading. Parameters
 * and results named "Hex" carry binary data as hex-encoded text.
 */
public interface TarsusHost {

 String __tarsusInterfaceName = "TarsusHost";

/**
 * Query some information on the host.
 */
PromiseFuture<String, Void> queryAsyncHostInfo(AsyncHostInformationKey key);


/**
 * Write data into host's object storage.
 */
void writeStorageKey(String storageId, JSONObject src);


/**
 * Create a timeout promise.
 */
PromiseFuture<Calendar, AuthenticationError> createDelayedPromise(Integer ms);


/**
 * Delete a key pair.
 */
void deleteKeyPair(String tag);


/**
 * Produces an external key-pair representation seeded from keyHexSeed together with the product
 * code and API key, all given as hex. The string arrives through the promise.
 */
PromiseFuture<String, AuthenticationError> generateHexSeededKeyPairExternalRepresentation(KeyClass keyClass, String keyHexSeed, String productCodeHex, String apiKeyHex);


/**
 * Generates a PBKDF2-HMAC-SHA1 in hex format.
 */
PromiseFuture<String, Void> generatePbkdf2HmacSha1HexString(String passwordHex, String saltHex, Integer iterations, Integer keyLength);


/**
 * Runs a FIDO2 credentials operation of the given type. dialogHandler supplies any UI, and the
 * JSON result or an AuthenticationError comes back through the promise.
 */
PromiseFuture<JSONObject, AuthenticationError> fido2CredentialsOp(UIHandler dialogHandler, Map<String, Object> options, PolicyAction expression, Fido2CredentialsOpType type, JSONObject data);


void log(LogLevel level, String tag, String message);


/**
 * Query a localized string by its invariant ID.
 */
String getString(String invariantId, String obfuscate);


/**
 * Starts a Dyadic token refresh operation.
 */
PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicRefreshToken(String httpOptionsJson);


void setLogLevel(LogLevel level);


/**
 * Get the preferred locale of the host.
 */
String getPreferredLocale();


/**
 * Calculates an HMAC-SHA1 of the hex encoded data with the hex encoded key and returns it hex encoded.
 */
String calcHexStringEncodedHmacSha1HashWithHexEncodedKey(String keyHex, String dataHex);


/**
 * Read data from host's session object storage.
 */
JSONObject readSessionStorageKey(String key);


/**
 * Runs a FIDO client transaction with the given options and data. Unlike fido2CredentialsOp, it
 * takes no operation type.
 */
PromiseFuture<JSONObject, AuthenticationError> fidoClientXact(UIHandler dialogHandler, Map<String, Object> options, PolicyAction expression, JSONObject data);


/**
 * Initialization of host environment. Parameter specifies which collectors need to be activated.
 */
PromiseFuture<Boolean, AuthenticationError> initialize(List<CollectorType> requestedCollectors);


/**
 * Instantiates a volatile symmetric key from raw symmetric key data of the given keyClass class.
 */
SymmetricKey importVolatileSymmetricKey(String keyHex, KeyClass keyClass);


/**
 * Gathers results from the selected collectors. The error type is Void, so a failed promise
 * carries no error detail.
 */
PromiseFuture<CollectionResult, Void> promiseCollectionResult(List<CollectorType> selectedCollectors);


/**
 * Host time now.
 */
Calendar getCurrentTime();


/**
 * Sets debugging overlay visibility.
 */
void setDebugIndicatorVisible(Boolean visible);


/**
 * Calculates a SHA-256 hash of the hex encoded string and returns the hash hex encoded.
 */
String calcHexStringEncodedSha256Hash(String dataHex);


/**
 * Delete a key from host's session object storage.
 */
void deleteSessionStorageKey(String key);


/**
 * The tag is how the pair is later addressed by getKeyPair and deleteKeyPair. keepOnReset is a
 * boxed Boolean and may be null.
 */
PromiseFuture<KeyPair, AuthenticationError> generateKeyPair(String tag, KeyClass keyClass, KeyBiometricProtectionMode biometricProtected, Boolean keepOnReset);


/**
 * Adds an external logger implementation.
 */
void setExternalLogger(TransmitSDKLogger externalLogger);


/**
 * Starts a Dyadic delete operation.
 */
PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicDelete(String httpOptionsJson);


/**
 * Unlike generateKeyPair, this takes no tag and yields a string rather than a KeyPair.
 * importVolatileKeyPair takes an external representation in hex.
 */
PromiseFuture<String, AuthenticationError> generateKeyPairExternalRepresentation(KeyClass keyClass);


/**
 * Calculates a SHA-512 hash of the hex encoded string and returns the hash hex encoded.
 */
String calcHexStringEncodedSha512Hash(String dataHex);


/**
 * Query information from the host.
 */
String queryHostInfo(HostInformationKey key);


/**
 * Delete a key from host's object storage.
 */
void deleteStorageKey(String storageId);


/**
 * Returns the styles to be used on dialogs.
 */
String getUIStyles();


/**
 * Resolves to the plugin named pluginName, or fails with an AuthenticationError.
 */
PromiseFuture<TarsusPlugin, AuthenticationError> loadPlugin(String pluginName);


/**
 * Starts a Dyadic enrollment operation.
 */
PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicEnroll(String httpOptionsJson, JSONObject serverResponse);


/**
 * Read data from host's object storage.
 */
JSONObject readStorageKey(String storageId);


/**
 * Write data into host's session object storage.
 */
void writeSessionStorageKey(String key, JSONObject src);


/**
 * Instantiates a KeyPair from the supplied externalRepresentation public key using the given keyPairKeyClass.
 */
KeyPair importVolatileKeyPairFromPublicKeyHex(KeyClass keyClass, String externalRepresentationHex);


/**
 * Instantiates a volatile asymmetric key pair (including private key) from the supplied externalRepresentation using the given keyPairKeyClass.
 */
KeyPair importVolatileKeyPair(KeyClass keyClass, String externalRepresentationHex);


/**
 * Generates a random byte sequence of the given length, hex encoded.
 */
String generateRandomHexString(Integer byteLength);


/**
 * Retrieves a key pair by tag for performing cryptographic operations.
 *
 * @param tag              user specified tag to identify the key.
 * @param keyClass         the class of the key pair.
 * @param biometricProtect the biometric protection mode of the key pair.
 */
KeyPair getKeyPair(String tag, KeyClass keyClass, KeyBiometricProtectionMode biometricProtect);


/**
 * Starts a Dyadic sign operation.
 */
PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicSign(String httpOptionsJson, String dyadicSignItem);


}
