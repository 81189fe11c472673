package org.telegram.ui;

/** A list that moves to a position (DispatchTask kind 18). */
public interface r4_2 {
    /** Moves to the position, animated or not. */
    void a0(int position, boolean animated);
}
