package fi;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import v4.ListLayoutManager;

/**
 * A sheet that lists a story's items: {@code c} its list with layout {@code d}, {@code r} the items,
 * {@code O} the account, {@code Q} the dialog the items belong to (null for none), {@code e} marks a
 * row; {@code x} and {@code y} the group and item of the last jump, {@code E} set once it jumped.
 */
public class t0_2 {
    public RecyclerView c;
    public ListLayoutManager d;
    public Highlight e;
    public final ArrayList<r0_2> r = new ArrayList<>();
    public int O;
    public Dialog Q;
    public long x;
    public int y;
    public boolean E;

    /** The first item of {@code sheet} dated {@code date}, or null. */
    public static Object a(t0_2 sheet, long date) {
        for (r0_2 item : sheet.r) {
            if (item.g == date) {
                return item;
            }
        }
        return null;
    }

    /** The dialog of the items: {@code j} the earliest date shown. */
    public interface Dialog {
        long j();
    }

    /** Marks the row at a position: {@code g}. */
    public interface Highlight {
        void g(int position);
    }
}
