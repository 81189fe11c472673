package org.telegram.ui;

/** A request of a chat screen ({@link #a}); DispatchTask kind 28 cancels it on the screen's account. */
public class km {
    public final zm a;

    public km(zm a) {
        this.a = a;
    }
}
