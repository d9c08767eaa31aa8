// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.credentials;

public class DYNoCredentials implements DYNonBlockingCredentials {
}
