package org.telegram.messenger;

/** Obfuscated name of {@link UserConfig}. */
public class n10 extends UserConfig {
    public n10(int instance) {
        super(instance);
    }
}
