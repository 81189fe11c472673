package org.telegram.ui;

/**
 * A request or listener that a screen hands to a holder, tagged by kind: {@link #b} is what it
 * belongs to. Kind 25 is the share card's request to keep the screen on ({@link ei0}).
 */
public final class f_2 {
    public final Object b;
    public final int kind;

    public f_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
