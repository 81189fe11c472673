package org.telegram.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

/** What a screen's helper is asked to do: draw, reset, answer its state, show or dismiss its sheet. */
public interface ScreenCallbacks {
    void drawBackgroundLegacy(Canvas canvas, RectF rect, float left, float top, float radius, int alpha, boolean selected);

    void resetLegacy();

    boolean canRetry();

    boolean isFullScreen();

    boolean isEnabledForType();

    void scheduleDismiss();

    void showDialog();

    void scheduleShow();
}
