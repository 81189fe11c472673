/*
 * Holds a rectangle and a transform matrix read from serialized data. readFrom consumes thirteen
 * floats in a fixed order, four for the rectangle and then nine matrix values, so the read order
 * must match the writer.
 */
package image.bitmap;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.telegram.tgnet.SerializedData;

public final class RectMatrix
{
    public final RectF  bounds;
    public final Matrix transform;

    public RectMatrix(RectF bounds, Matrix transform)
    {
        this.bounds    = bounds;
        this.transform = transform;
    }

    public static RectMatrix readFrom(SerializedData buf)
    {
        // bounds
        final float x = buf.readFloat(true);
        final float y = buf.readFloat(true);
        final float w = buf.readFloat(true);
        final float h = buf.readFloat(true);
        // 3x3 transform matrix values
        final float[] matrixData = new float[]
                {
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                        buf.readFloat(true),
                };

        // The stream stores an origin and a size, while RectF wants edges: x 10, y 20, w 30 and h
        // 40 become left 10, top 20, right 40 and bottom 60.
        final RectF  bounds    = new RectF(x, y, x + w, y + h);
        final Matrix transform = new Matrix();
        // setValues takes the nine values in row-major order, so the stream must hold the matrix
        // row by row.
        transform.setValues(matrixData);
        return new RectMatrix(bounds, transform);
    }
}
