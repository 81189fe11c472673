package org.telegram.messenger;

import java.util.HashMap;

/** Gathers the results of a search, by key; an empty map when there are none. */
public interface ResultCollector {
    HashMap collectResults();
}
