package fi;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** Runs the ripple effects of a story over {@code v}: {@code i} the effects running. */
public class x7_2 {
    public final Container v;
    public final ArrayList<Object> i = new ArrayList<>();

    public x7_2(Container container) {
        v = container;
    }

    /** The view the effects draw over: {@code y} set while it is closing. */
    public static class Container extends FrameLayout {
        public boolean y;

        public Container(Context context) {
            super(context);
        }
    }
}
