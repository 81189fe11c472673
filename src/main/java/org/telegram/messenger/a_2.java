package org.telegram.messenger;

/** Obfuscated name of {@link AccountInstance}. */
public class a_2 extends AccountInstance {
    public a_2(int instance) {
        super(instance);
    }
}
