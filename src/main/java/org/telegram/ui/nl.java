package org.telegram.ui;

/** A scroll of a chat screen ({@link #D0}) to a position of its list; see DispatchTask kind 27. */
public class nl {
    public final zm D0;

    public nl(zm D0) {
        this.D0 = D0;
    }
}
