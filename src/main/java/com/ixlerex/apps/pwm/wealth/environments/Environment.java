/*
 * Holds constants only; the nested Transmit class groups the values for that server.
 */
package com.ixlerex.apps.pwm.wealth.environments;

/**
 * Settings of the backend environment the app talks to.
 */
public class Environment
{
    public static class Transmit
    {
        /**
         * "sha256/..." hashes of the public keys pinned for the Transmit server. The placeholder
         * host has no certificate to pin, so the list is empty and no pin is set.
         */
        public static final String[] PUBLIC_KEY_PINS = {};
    }
}
