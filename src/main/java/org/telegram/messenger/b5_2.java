/*
 * Exposes ContactsController under a short name; its static m forwards to formatName with the
 * length limit moved to the end.
 */
package org.telegram.messenger;

/** Obfuscated name of {@link ContactsController}. */
public class b5_2 extends ContactsController {
    public static String m(int maxLength, String firstName, String lastName) {
        return formatName(firstName, lastName, maxLength);
    }

    public b5_2(int instance) {
        super(instance);
    }
}
