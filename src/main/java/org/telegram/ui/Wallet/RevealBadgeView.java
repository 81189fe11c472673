package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A badge drawn by its background; a reveal copies one badge into another and moves it. */
public class RevealBadgeView extends View {
    public RevealBadgeView(Context context) {
        super(context);
    }

    /** Shows the same badge as {@code other}. */
    public void copyFrom(RevealBadgeView other) {
        Drawable background = other.getBackground();
        Drawable.ConstantState state = background == null ? null : background.getConstantState();
        setBackground(state == null ? null : state.newDrawable().mutate());
    }

    /** Moves the badge so that its centre lies at (x, y) of its parent. */
    public void moveTo(float x, float y) {
        setTranslationX(x - getLeft() - getWidth() / 2f);
        setTranslationY(y - getTop() - getHeight() / 2f);
    }
}
