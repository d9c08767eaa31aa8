/*
 * Builds authenticator input that is generic over the concrete input type and the target type, and
 * covers two cases: submitting authenticator input, or selecting one or more targets. Each factory
 * makes a fresh instance and sets only what its case needs. A submission has input and an empty
 * target list, while a selection has targets and no authenticator input set.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticatorTarget;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType extends InputResponseType, TargetType extends AuthenticatorTarget>
        extends TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType> {

    public static <ConcreteAuthenticatorInputType extends InputResponseType,
            TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType>
    createAuthenticatorInputImpl(final ConcreteAuthenticatorInputType authenticatorInput) {
        final TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType, TargetType> targetBasedAuthenticatorInput =
                new TargetBasedAuthenticatorInputImpl<>();
        targetBasedAuthenticatorInput.setAuthenticatorInput(authenticatorInput);
        // Setting an empty mutable list, instead of leaving the targets unset, gives a submission
        // a non-null target list with nothing selected.
        targetBasedAuthenticatorInput.setSelectedTargets(new ArrayList<TargetType>());
        return targetBasedAuthenticatorInput;
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType,
            TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType>
    createTargetSelectionRequestImpl(final TargetType target) {
        final TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType, TargetType> targetBasedAuthenticatorInput =
                new TargetBasedAuthenticatorInputImpl<>();
        // Arrays.asList gives a fixed-size one-element list, so adding or removing targets on it
        // later throws UnsupportedOperationException. A null target becomes a single null element.
        targetBasedAuthenticatorInput.setSelectedTargets(Arrays.asList(target));
        return targetBasedAuthenticatorInput;
    }

    public static <ConcreteAuthenticatorInputType extends InputResponseType,
            TargetType extends AuthenticatorTarget> TargetBasedAuthenticatorInput<ConcreteAuthenticatorInputType, TargetType>
    createTargetsSelectionRequestImpl(final List<TargetType> targets) {
        final TargetBasedAuthenticatorInputImpl<ConcreteAuthenticatorInputType, TargetType> targetBasedAuthenticatorInput =
                new TargetBasedAuthenticatorInputImpl<>();
        targetBasedAuthenticatorInput.setSelectedTargets(targets);
        return targetBasedAuthenticatorInput;
    }

}
