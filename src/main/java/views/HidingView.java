package views;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that fades out and is then set GONE. */
public class HidingView extends FrameLayout {

    public HidingView(Context context) {
        super(context);
    }
}
