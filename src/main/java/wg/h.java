package wg;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A feature row of a list: its icon ({@link #c}), title ({@link #a}) and text ({@link #b}). */
public class h extends FrameLayout {
    public TextView a;
    public TextView b;
    public ImageView c;

    public h(Context context) {
        super(context);
    }
}
