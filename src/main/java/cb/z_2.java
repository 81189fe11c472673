package cb;

import java.util.ArrayList;

import org.telegram.messenger.no;

/**
 * The peers linked to a community in the sections its members sheet shows them in, in that
 * order: {@code b} the chats the user made, {@code c} the other channels, {@code d_2} the other
 * groups, {@code e} the bots.
 */
public class z_2 {
    public final ArrayList<no> b = new ArrayList<>();
    public final ArrayList<no> c = new ArrayList<>();
    public final ArrayList<no> d_2 = new ArrayList<>();
    public final ArrayList<no> e = new ArrayList<>();

    /** Every peer, section by section. */
    public ArrayList<no> all() {
        ArrayList<no> all = new ArrayList<>(b);
        all.addAll(c);
        all.addAll(d_2);
        all.addAll(e);
        return all;
    }
}
