package fi;

import android.content.Context;
import android.widget.FrameLayout;

/** A story avatar in the stories list: {@code F} its dialog. */
public class p_2 extends FrameLayout {
    public long F;

    public p_2(Context context) {
        super(context);
    }
}
