/*
 * Contract for sizing a drawable item into a RectF, then drawing within bounds.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface RectRenderer {
    void measureRect(render.DrawItem data, RectF out);

    void drawRect(Canvas canvas, RectF bounds);
}
