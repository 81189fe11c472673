package org.telegram.ui;

/** A deferred step of a chat screen ({@link #g}); see DispatchTask kinds 22, 25 and 26. */
public class gi_2 {
    public final zm g;

    public gi_2(zm g) {
        this.g = g;
    }
}
