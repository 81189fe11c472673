package collections;

import java.util.HashMap;

/** A view of keyed results; {@link #results} is replaced whole when a new set arrives. */
public class ResultsView {
    public final HashMap results = new HashMap<>();
}
