/*
 * Pairs a bitmap with a list of frames, and the constructor's int argument is discarded.
 */
package image.bitmap;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapWithFrames
{
	public final Bitmap bitmap;
	public final List   frames;

	public BitmapWithFrames(Bitmap bitmap, int unused, List frames)
	{
		this.frames = frames;
		this.bitmap = bitmap;
	}
}
