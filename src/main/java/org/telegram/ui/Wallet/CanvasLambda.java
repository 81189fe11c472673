package org.telegram.ui.Wallet;

import android.graphics.Canvas;

import org.telegram.ui.ActionBar.ModeTextView;

/** A drawing step on {@link #canvas}; kind 5 draws a {@link ModeTextView}'s own text. */
public final class CanvasLambda implements Runnable {
    public final int kind;
    public final Object target;
    public final Canvas canvas;

    public CanvasLambda(int kind, Object target, Canvas canvas) {
        this.kind = kind;
        this.target = target;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ModeTextView.drawSuper((ModeTextView) target, canvas);
        }
    }
}
