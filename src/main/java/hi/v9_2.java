package hi;

import android.content.Context;
import android.view.View;

/** The entities layer of the media editor over a video: {@code F0} the overlay drawn above it. */
public abstract class v9_2 extends o5_2 {
    public View F0;

    public v9_2(Context context) {
        super(context);
    }
}
