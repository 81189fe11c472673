package views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Hosts a list layout whose overlay ({@code k1}) is set GONE once it faded out. */
public class ListHostView extends FrameLayout {
    /** The hosted list's layout; {@code k1} is the view over the list. */
    public static class ListLayout {
        public View k1;
    }

    public final ListLayout listLayout = new ListLayout();

    public ListHostView(Context context) {
        super(context);
    }
}
