/*
 * Builds an UnregistrationInput that carries the given user choice, and returns the concrete
 * subclass typed as its base.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.UnregistrationInput;

public class UnregistrationInputImpl extends UnregistrationInput {

    public static UnregistrationInput createImpl(Integer userChoice) {

        UnregistrationInput unregistrationInput = new UnregistrationInputImpl();

        unregistrationInput.setUserChoice( userChoice);

        return unregistrationInput;
    }


}
