package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of {@link Bulletin}; {@code a} is a tag its maker gives it, {@code k} shows it, {@code c} hides it. */
public class wb_2 extends Bulletin {
    public int a;
    /** Whether the bulletin goes when the sheet over its screen closes; false keeps it for its time. */
    public boolean r = true;
    /** Whether the bulletin was shown from a sheet that stays open (it is not closed with it). */
    public boolean t;

    public wb_2(ViewGroup container, CharSequence text, ThemeDelegate resourcesProvider) {
        super(container, text, resourcesProvider);
    }

    public wb_2 k(boolean top) {
        show(top);
        return this;
    }

    /** The bulletin on screen, or null. */
    public static wb_2 w;

    public static void a(ViewGroup container, Delegate delegate) {
        addDelegate(container, delegate);
    }

    @Override
    public Bulletin show(boolean top) {
        w = this;
        return super.show(top);
    }

    @Override
    public void hide() {
        if (w == this) {
            w = null;
        }
        super.hide();
    }

    /** Hides the bulletin after {@code delay} ms, at once for 0. */
    public void c(long delay, boolean animated) {
        if (delay > 0) {
            AndroidUtilities.runOnUIThread(this::hide, delay);
        } else {
            hide();
        }
    }
}
