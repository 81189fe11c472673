package hi;

import android.content.Context;
import android.widget.FrameLayout;

/** A cell of the story camera's gallery grid: one photo or video that may be picked. */
public class a3_2 extends FrameLayout {
    public a3_2(Context context) {
        super(context);
    }
}
