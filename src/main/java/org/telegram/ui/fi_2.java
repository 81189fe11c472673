package org.telegram.ui;

/** A deferred step of a chat screen ({@link #g}); see DispatchTask kinds 21 and 24. */
public class fi_2 {
    public final zm g;

    public fi_2(zm g) {
        this.g = g;
    }
}
