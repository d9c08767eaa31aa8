// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class UnregistrationInput {
    private Integer mUserChoice;

    public Integer getUserChoice() {
        return mUserChoice;
    }

    public void setUserChoice(Integer userChoice) {
        this.mUserChoice = userChoice;
    }

    public static UnregistrationInput create(int userChoice) {
        return com.ts.mobile.sdk.impl.UnregistrationInputImpl.createImpl(userChoice);
    }
}
