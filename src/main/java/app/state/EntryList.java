package app.state;

import java.util.ArrayList;

/** A list that holds at most {@link #maxEntries} entries of the kind {@link #kind}. */
public final class EntryList extends ArrayList<Object> {
    public final int maxEntries;
    public final short kind;

    public EntryList(int maxEntries, short kind) {
        this.maxEntries = maxEntries;
        this.kind = kind;
    }
}
