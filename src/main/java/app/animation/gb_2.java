package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A container that holds a list: {@code a} the list. */
public class gb_2 extends FrameLayout {
    public final RecyclerView a;

    public gb_2(Context context, RecyclerView list) {
        super(context);
        a = list;
        addView(list);
    }
}
