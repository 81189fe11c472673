package sheets;

import android.content.Context;
import android.widget.FrameLayout;

/** The page of a GIF or sticker sheet with the grid of its documents. */
public class GifGridPage extends FrameLayout {
    public final StickerGifSheet sheet;
    public final GifListAdapter adapter;

    public GifGridPage(Context context, StickerGifSheet sheet, GifListAdapter adapter) {
        super(context);
        this.sheet = sheet;
        this.adapter = adapter;
    }
}
