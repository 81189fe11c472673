package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A round checkbox of {@code size} dp, drawn by its {@link CheckBoxBase}: {@code a} checks it,
 * {@code b} sets its colour keys (the checked fill, -1 for the accent; the ring; the check mark).
 */
public class RoundCheckBox extends View {
    private final CheckBoxBase checkBoxBase;

    public RoundCheckBox(int size, Context context, ThemeDelegate resourcesProvider) {
        super(context);
        checkBoxBase = new CheckBoxBase(this, size, resourcesProvider);
    }

    public CheckBoxBase getCheckBoxBase() {
        return checkBoxBase;
    }

    public void b(int backgroundKey, int ringKey, int checkKey) {
        checkBoxBase.setColors(backgroundKey, ringKey, checkKey);
    }

    /** Whether the box shows while unchecked. */
    public void setDrawUnchecked(boolean value) {
        checkBoxBase.setDrawUnchecked(value);
    }

    /** 0: the unchecked box is a filled circle; otherwise a ring. */
    public void setDrawBackgroundAsArc(int type) {
        checkBoxBase.setArcType(type);
    }

    /** Checks or unchecks the box. */
    public void a(boolean checked, boolean animated) {
        checkBoxBase.setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        checkBoxBase.draw(canvas);
    }
}
