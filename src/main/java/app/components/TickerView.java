package app.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** A view that runs its item past again and again while the item stays current. */
public class TickerView extends View {
    /** The item to show, or null. */
    public Item currentItem;
    /** The id of the item the ticker last showed. */
    public long displayedId;
    /** The running ticker animation, or null. */
    public ValueAnimator tickerAnimator;
    /** How far the current ticker run has gone, 0 to 1. */
    public float tickerProgress;

    public TickerView(Context context) {
        super(context);
    }

    /** An item the ticker shows. */
    public static class Item {
        public long id;
    }
}
