package app.state;

import java.util.ArrayList;

/**
 * A list of entries; it is made with the number of entries it is meant for and their kind, which
 * it does not enforce.
 */
public final class EntryList extends ArrayList<Object> {
    public EntryList(int maxEntries, short kind) {
    }
}
