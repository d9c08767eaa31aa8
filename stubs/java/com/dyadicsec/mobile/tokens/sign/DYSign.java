// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens.sign;

import com.dyadicsec.mobile.tokens.DYTokenFactory;

public class DYSign {
    private static final DYSign sInstance = new DYSign();
    private final DYTokenFactory mFactory = new DYTokenFactory();

    public static DYSign getInstance() {
        return sInstance;
    }

    public DYTokenFactory getFactory() {
        return mFactory;
    }
}
