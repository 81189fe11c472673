package app.callbacks;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_stars;

/** Told which saved gifts were selected. */
public interface GiftsSelectedCallback {
    void onSelected(ArrayList<TL_stars.SavedStarGift> gifts);
}
