package org.telegram.ui;

import blur.SimpleGlass;
import org.telegram.ui.ActionBar.d6_2;

/** A screen whose floating controls sit on plain glass plates in its own colours. */
public class k8_2 {
    private final d6_2 resourcesProvider;
    private final SimpleGlass baseSimpleGlass = new SimpleGlass();

    public k8_2(d6_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /** The glass the screen's plates are made of. */
    public SimpleGlass getBaseSimpleGlass() {
        return baseSimpleGlass;
    }

    /** The screen's own colours; null for the app's theme. */
    public static d6_2 a0(k8_2 screen) {
        return screen.resourcesProvider;
    }
}
