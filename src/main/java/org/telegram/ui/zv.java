package org.telegram.ui;

/** The delegate of a dialogs screen ({@link #b}) that picks a chat for a bot. */
public class zv {
    public final zw b;

    public zv(zw screen) {
        this.b = screen;
    }
}
