package collections;

import java.util.HashMap;

/** A view of keyed entries; {@link #entries} is replaced whole when a new set arrives. */
public class EntriesView {
    public final HashMap entries = new HashMap<>();
}
