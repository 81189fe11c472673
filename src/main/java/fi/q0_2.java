package fi;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The row of a group of a story list's items: {@code f} the group shown. */
public class q0_2 extends FrameLayout {
    public Group f;

    public q0_2(Context context) {
        super(context);
    }

    /** A group of items: {@code b} its id, {@code f} its items. */
    public static class Group {
        public long b;
        public final ArrayList<r0_2> f = new ArrayList<>();
    }
}
