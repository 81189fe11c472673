package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import textlayout.LinkSpanInfo;

/** Hears the presses on a message's buttons and links, and says how they are drawn. */
public interface MessageButtonDelegate {
    /**
     * A button or link of the message was pressed: {@code link} is the pressed link (null for
     * the button itself), {@code force} presses it even where a press would wait, {@code secondary}
     * is the button's second action.
     */
    void onMessageButtonPress(View view, LinkSpanInfo link, boolean force, boolean secondary);

    /** Draws over the button in {@code rect}, at {@code x}, {@code y}, with alpha and colour. */
    void drawOverlay(Canvas canvas, RectF rect, float x, float y, float alpha, int color, boolean selected);

    /** Whether the buttons take presses. */
    boolean isEnabled();

    /** Whether the buttons show expanded. */
    boolean isExpanded();

    /** Whether the buttons show locked. */
    boolean isLocked();
}
