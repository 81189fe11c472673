package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import preview.MediaPreview;

/** A view that shows one attachment preview over its whole size, attached while the view is. */
public class yh_2 extends View {
    public MediaPreview preview;

    public yh_2(Context context) {
        super(context);
    }

    /** Shows {@code preview} instead of the one before. */
    public void setPreview(MediaPreview preview) {
        if (this.preview != null && isAttachedToWindow()) {
            this.preview.detach();
        }
        this.preview = preview;
        if (preview != null && isAttachedToWindow()) {
            preview.attach(this);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (preview != null) {
            preview.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (preview != null) {
            preview.detach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (preview != null) {
            preview.draw(canvas, getWidth(), getHeight());
        }
    }
}
