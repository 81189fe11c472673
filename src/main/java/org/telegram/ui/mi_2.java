package org.telegram.ui;

/** A switch of a pager ({@link #a}) to a page; see DispatchTask kind 23. */
public class mi_2 {
    /** What switches pages. */
    public interface Pager {
        /** Switches to the page, with the pager's options for the switch. */
        void l(int page, int offset, boolean animated, int delay, boolean notify, int direction);
    }

    public final Pager a;

    public mi_2(Pager a) {
        this.a = a;
    }
}
