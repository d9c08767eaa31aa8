package com.ts.mobile.sdk;

/**
 * Instances come from create, which delegates to the impl class.
 */
public abstract class AuthenticationActionParameterTargetSelection extends AuthenticationActionParameter
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "AuthenticationActionParameterTargetSelection";
    /**
     * Selected target
     * @hide
     */
    private AuthenticatorTarget mTarget;

    /**
     * Selected target
     */
    public AuthenticatorTarget getTarget()
    {
        return mTarget;
    }

    /**
     * Selected target
     * @hide
     */
    protected void setTarget(AuthenticatorTarget target)
    {
        // Protected, so code outside the package and subclasses goes through create to set a
        // target.
        this.mTarget = target;
    }

    /**
     * Creates AuthenticationActionParameterTargetSelection object for the selected target
     * @param target  target selected for the operation
     */
    public static AuthenticationActionParameterTargetSelection create(AuthenticatorTarget target)
    {
        return com.ts.mobile.sdk.impl.AuthenticationActionParameterTargetSelectionImpl.createImpl(target);
    }
}
