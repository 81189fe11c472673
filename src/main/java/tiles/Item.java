package tiles;

import android.graphics.Bitmap;

/** A tile item with a picture. */
public class Item extends BaseItem {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
