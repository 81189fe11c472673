package org.telegram.ui.Components;

import org.telegram.ui.LaunchActivity;

/** Obfuscated name of {@link BulletinFactory}. */
public class bc_2 extends BulletinFactory {
    public bc_2(LaunchActivity activity) {
        super(activity);
    }
}
