package org.telegram.messenger;

/** Obfuscated name of {@link ContactsController}. */
public class b5_2 extends ContactsController {
    public b5_2(int instance) {
        super(instance);
    }
}
