package app.animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A switch of options: {@code Z} hears its checked state, {@code s} is the child redrawn on a
 * change, {@code d0} the current option, {@code c0} the size (dp) it adds to its marks.
 */
public class jb_2 extends FrameLayout {
    public ve.a_2 Z;
    public View s;
    public int d0;
    public float c0;

    public jb_2(Context context) {
        super(context);
    }
}
