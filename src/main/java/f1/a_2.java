package f1;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import fi.d4_2;
import fi.e9_2;

/**
 * The clip of a story circle opening into the stories viewer: the neighbouring circle that
 * overlaps it is cut out, at its place relative to the circle as the circle moves and grows.
 */
public final class a_2 implements e9_2.Clip {
    private final Object owner;
    private final RectF circleBounds;
    private final d4_2 circle;
    private final RectF neighbourBounds;
    private final d4_2 neighbour;
    private final Path path = new Path();

    public a_2(Object owner, RectF circleBounds, d4_2 circle, RectF neighbourBounds, d4_2 neighbour) {
        this.owner = owner;
        this.circleBounds = circleBounds;
        this.circle = circle;
        this.neighbourBounds = neighbourBounds;
        this.neighbour = neighbour;
    }

    @Override
    public void clip(Canvas canvas, RectF bounds, float alpha, boolean opening) {
        if (neighbour.e <= 0.0f || circleBounds.width() <= 0.0f) {
            return;
        }
        float scale = bounds.width() / circleBounds.width();
        float cx = bounds.centerX() + (neighbourBounds.centerX() - circleBounds.centerX()) * scale;
        float cy = bounds.centerY() + (neighbourBounds.centerY() - circleBounds.centerY()) * scale;
        path.rewind();
        path.addCircle(cx, cy, neighbourBounds.width() / 2.0f * scale, Path.Direction.CW);
        canvas.clipOutPath(path);
    }
}
