package org.dorveno.auth;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.bc_2;

/** Shows short notices (bulletins) by their text's resource. */
public final class BulletinHelper {
    private BulletinHelper() {
    }

    /**
     * Shows the text {@code textRes} after the animation {@code rawRes}, {@code sizeDp} square:
     * in {@code fragment}'s screen when given, else where {@code factory} shows its bulletins.
     */
    public static void show(BaseFragment fragment, int textRes, bc_2 factory, int rawRes, int sizeDp) {
        bc_2 target = fragment != null ? bc_2.a0(fragment) : factory;
        target.Q(rawRes, sizeDp, LocaleController.getString(textRes, null)).show();
    }

    /**
     * Shows the text {@code textRes} after the animation {@code rawRes}, {@code sizeDp} square:
     * in {@code fragment}'s screen when given, else where {@code factory} shows its bulletins.
     */
    public static void showInfo(BaseFragment fragment, int textRes, BulletinFactory factory, int rawRes, int sizeDp) {
        BulletinFactory target = fragment != null ? BulletinFactory.of(fragment) : factory;
        target.createSimpleBulletin(rawRes, sizeDp, LocaleController.getString(textRes, null)).show();
    }
}
