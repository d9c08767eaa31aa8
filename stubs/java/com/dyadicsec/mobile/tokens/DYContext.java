// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens;

/**
 * Carries one token operation from its request to its finalisation.
 */
public class DYContext {
    private final String mOperation;

    public DYContext(String operation) {
        mOperation = operation;
    }

    public String getOperation() {
        return mOperation;
    }
}
