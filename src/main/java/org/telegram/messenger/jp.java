package org.telegram.messenger;

/** Obfuscated name of {@link MessagesController}. */
public class jp extends MessagesController {
    public jp(int num) {
        super(num);
    }
}
