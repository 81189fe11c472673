package org.telegram.ui.ActionBar;

/** The entries of grouped lists, listed by ascending order and then by descending priority. */
public final class EntryGroups {
    private EntryGroups() {
    }

    /** What every entry has: its order and its priority. */
    public static class BaseEntry {
        public int order;
        public int priority;
    }

    /** One entry of a group. */
    public static class Entry extends BaseEntry {
    }
}
