package com.ts.mobile.sdk;

/**
 * Generic SDK Crypto Settings (these are used to tune up crypto operations used by the SDK)
 */
public abstract class ClientCryptoSettings
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "ClientCryptoSettings";
    /**
     * Enrollment key size in bytes (tune to use different optimization point for performance/security)
     * @hide
     */
    private Integer mLocalEnrollmentKeySizeInBytes;
    /**
     * Number of iterations used for local enrollment key (tune to use different optimization point for performance/security)
     * @hide
     */
    private Integer mLocalEnrollmentKeyIterationCount;

    /**
     * Enrollment key size in bytes (tune to use different optimization point for performance/security)
     */
    public Integer getLocalEnrollmentKeySizeInBytes()
    {
        return mLocalEnrollmentKeySizeInBytes;
    }

    /**
     * Enrollment key size in bytes (tune to use different optimization point for performance/security)
     * @hide
     */
    protected void setLocalEnrollmentKeySizeInBytes(Integer localEnrollmentKeySizeInBytes)
    {
        // Protected, unlike the iteration count setter, so only create and subclasses fix the key
        // size.
        this.mLocalEnrollmentKeySizeInBytes = localEnrollmentKeySizeInBytes;
    }

    /**
     * Number of iterations used for local enrollment key (tune to use different optimization point for performance/security)
     */
    public Integer getLocalEnrollmentKeyIterationCount()
    {
        return mLocalEnrollmentKeyIterationCount;
    }

    /**
     * Number of iterations used for local enrollment key (tune to use different optimization point for performance/security)
     */
    public void setLocalEnrollmentKeyIterationCount(Integer localEnrollmentKeyIterationCount)
    {
        // Public because create does not take an iteration count. Set it here after creating the
        // object.
        this.mLocalEnrollmentKeyIterationCount = localEnrollmentKeyIterationCount;
    }

    /**
     * Creates ClientCryptoSettings
     * @param localEnrollmentKeySizeInBytes  local enrollment key size
     */
    public static ClientCryptoSettings create(Integer localEnrollmentKeySizeInBytes)
    {
        // Only the key size is passed. Both values are boxed Integers and may be null.
        return com.ts.mobile.sdk.impl.ClientCryptoSettingsImpl.createImpl(localEnrollmentKeySizeInBytes);
    }
}
