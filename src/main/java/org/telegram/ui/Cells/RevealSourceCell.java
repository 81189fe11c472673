package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.Wallet.RevealImageView;

/** A row whose image a reveal animation lifts out and flies to its target. */
public class RevealSourceCell extends ListCell {
    public final Reveal revealDelegate = new Reveal();

    public RevealSourceCell(Context context) {
        super(context);
    }

    /** The row's part in a reveal: its image, hidden while its flying copy is shown. */
    public static final class Reveal {
        public RevealImageView imageView;

        public void setRevealing(boolean revealing) {
            if (imageView != null) {
                imageView.setAlpha(revealing ? 0f : 1f);
            }
        }
    }
}
