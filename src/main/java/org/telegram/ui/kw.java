package org.telegram.ui;

/** Links the dialogs search to its dialogs screen {@code a}. */
public class kw {
    public final zw a;

    public kw(zw dialogsScreen) {
        this.a = dialogsScreen;
    }
}
