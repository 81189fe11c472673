package sheets;

import android.content.Context;
import android.widget.FrameLayout;

/** The page of a GIF sheet that lists the results of a search. */
public class GifSearchPage extends FrameLayout {
    public final StickerGifSheet sheet;
    public final GifListAdapter adapter;

    public GifSearchPage(Context context, StickerGifSheet sheet, GifListAdapter adapter) {
        super(context);
        this.sheet = sheet;
        this.adapter = adapter;
    }
}
