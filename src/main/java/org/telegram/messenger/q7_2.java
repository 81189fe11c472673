/*
 * Subclass of FileLoader that adds a static alias for getFileSource and a per-account constructor.
 */
package org.telegram.messenger;

/** Obfuscated name of {@link FileLoader}. */
public class q7_2 extends FileLoader {
    public static x7_2 E(Object parentObject) {
        return getFileSource(parentObject);
    }

    public q7_2(int account) {
        super(account);
    }
}
