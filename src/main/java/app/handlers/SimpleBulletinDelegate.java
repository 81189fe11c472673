package app.handlers;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.Bulletin;

/** Where bulletins go on a screen, by kind; 5 keeps them over the 60dp row of buttons at the bottom. */
public final class SimpleBulletinDelegate implements Bulletin.Delegate {
    public final int kind;

    public SimpleBulletinDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public int getBottomOffset() {
        return kind == 5 ? AndroidUtilities.dp(60) : 0;
    }
}
