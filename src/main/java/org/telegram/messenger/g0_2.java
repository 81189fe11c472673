package org.telegram.messenger;

/** Obfuscated name of {@link AndroidUtilities}. */
public class g0_2 extends AndroidUtilities {
    public static void E2(android.view.View view) {
        removeFromParent(view);
    }
}
