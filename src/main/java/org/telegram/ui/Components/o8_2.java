package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.d6_2;

/** A sheet whose rows take its own colours. */
public class o8_2 {
    private final d6_2 resourcesProvider;

    public o8_2(d6_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /** The sheet's own colours; null for the app's theme. */
    public d6_2 getResourceProvider() {
        return resourcesProvider;
    }
}
