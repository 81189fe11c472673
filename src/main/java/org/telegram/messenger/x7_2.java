package org.telegram.messenger;

/** Where a loaded file belongs (obfuscated name): {@code a} is the dialog of its message. */
public class x7_2 {
    public final long a;

    public x7_2(long dialogId) {
        this.a = dialogId;
    }
}
