package org.telegram.messenger;

/** The image loader's handler of saved files (obfuscated name): {@code b} is the loader it works for. */
public class jb_2 {
    public final zb_2 b;

    public jb_2(zb_2 loader) {
        this.b = loader;
    }
}
