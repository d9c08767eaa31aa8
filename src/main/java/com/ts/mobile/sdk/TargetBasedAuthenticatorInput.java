/*
 * Response for an authenticator that works against targets: it holds either the concrete input for
 * that authenticator or the list of targets the user chose. The two type parameters fix the
 * concrete input type and the target type, so the getters need no casts. The three factories build
 * an input reply, a single-target selection or a multi-target selection, and each delegates to the
 * impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TargetBasedAuthenticatorInputImpl;

import java.util.List;

public abstract class TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget> extends InputResponseType {

    public static String __tarsusInterfaceName = "TargetBasedAuthenticatorInput";

    private ConcreteAuthenticatorInputType mAuthenticatorInput;
    /**
     * A list even for one target. createTargetSelectionRequest takes a single target and
     * createTargetsSelectionRequest takes several.
     */
    private List<TargetType> mSelectedTargets;

    public ConcreteAuthenticatorInputType getAuthenticatorInput() {
        return mAuthenticatorInput;
    }

    public void setAuthenticatorInput(ConcreteAuthenticatorInputType mAuthenticatorInput) {
        this.mAuthenticatorInput = mAuthenticatorInput;
    }

    public List<TargetType> getSelectedTargets() {
        return mSelectedTargets;
    }

    public void setSelectedTargets(List<TargetType> mSelectedTargets) {
        this.mSelectedTargets = mSelectedTargets;
    }

    /**
     * Both type arguments are inferred at the call site. For example, passing a PinInput fixes the
     * first parameter to PinInput, and the assignment target fixes the target type.
     */
    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createAuthenticatorInput(ConcreteAuthenticatorInputType authenticatorInput) {
        return TargetBasedAuthenticatorInputImpl.createAuthenticatorInputImpl(authenticatorInput);
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetSelectionRequest(TargetType target) {
        return TargetBasedAuthenticatorInputImpl.createTargetSelectionRequestImpl(target);
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> createTargetsSelectionRequest(List<TargetType> targets) {
        return TargetBasedAuthenticatorInputImpl.createTargetsSelectionRequestImpl(targets);
    }


}
