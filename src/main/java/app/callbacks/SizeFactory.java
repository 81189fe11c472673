package app.callbacks;

import android.view.View;

import app.screens.CommunityFragment;

import org.telegram.messenger.x10;
import org.telegram.ui.Components.i31;

/** Long presses on a screen's rows, by kind; 3 is the community requests screen, where it opens the row as a tap does. */
public final class SizeFactory implements x10 {
    public final Object target;
    public final int kind;

    public SizeFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Boolean a(i31 item, View view, Integer position, Float x, Float y) {
        if (kind == 3) {
            CommunityFragment.openItem((CommunityFragment) target, item);
            return true;
        }
        return false;
    }
}
