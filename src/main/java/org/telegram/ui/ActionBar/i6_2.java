package org.telegram.ui.ActionBar;

/** One of the app's themes: its name and whether it is dark. */
public class i6_2 {
    public final String name;
    public final boolean dark;

    public i6_2(String name, boolean dark) {
        this.name = name;
        this.dark = dark;
    }

    public boolean q() {
        return dark;
    }
}
