// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens.otp;

import com.dyadicsec.mobile.tokens.DYTokenFactory;

public class DYOtp {
    private static final DYOtp sInstance = new DYOtp();
    private final DYTokenFactory mFactory = new DYTokenFactory();

    public static DYOtp getInstance() {
        return sInstance;
    }

    public DYTokenFactory getFactory() {
        return mFactory;
    }
}
