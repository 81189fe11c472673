/*
 * A BitmapDrawable that also carries a list. The create factory returns null for a null bitmap, a
 * plain BitmapDrawable when the list is null or empty, and otherwise a ListBitmapDrawable holding
 * the list.
 */
package image.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

public final class ListBitmapDrawable extends BitmapDrawable
{
	public final List frames;

	public ListBitmapDrawable(Bitmap bitmap, List frames)
	{
		super(bitmap);
		this.frames = frames;
	}

	public static BitmapDrawable create(Bitmap bitmap, ArrayList sizes)
	{
		if (bitmap == null)
			return null;

		if (sizes == null || sizes.isEmpty())
			return new BitmapDrawable(bitmap);

		return new ListBitmapDrawable(bitmap, sizes);
	}
}
