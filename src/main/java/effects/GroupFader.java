package effects;

import android.view.View;

/** Fades a group of views of {@link #owner} together. */
public class GroupFader {
    /** The screen whose views fade; {@link #contentView} is redrawn once per step. */
    public static class Owner {
        public final View contentView;

        public Owner(View contentView) {
            this.contentView = contentView;
        }
    }

    public final Owner owner;

    public GroupFader(Owner owner) {
        this.owner = owner;
    }

    /** Shows {@code view} at {@code progress} of its fade: 0 hidden, 1 fully shown. */
    public static void applyFade(View view, float progress) {
        view.setAlpha(progress);
    }
}
