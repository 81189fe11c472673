package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * How a list sheet ({@link ia_2}) is made, under its obfuscated name: {@code f} how its title bar
 * shows (0 none, any other a bar with the title over the list); {@code b} flags of the list
 * (1 its size does not depend on its rows, 2 it scrolls nested in the sheet); {@code g} the
 * colours.
 */
public class ha_2 {
    public int f;
    public int b;
    public ThemeDelegate g;

    public ha_2() {
    }

    /** A copy of {@code other}. */
    public ha_2(ha_2 other) {
        f = other.f;
        b = other.b;
        g = other.g;
    }
}
