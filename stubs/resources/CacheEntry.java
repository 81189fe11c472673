package resources;

import outcomes.Outcome;

/** Stands for a resource loader's cached outcome of one key. */
public final class CacheEntry {
    public final Outcome outcome;

    public CacheEntry(Outcome outcome) {
        this.outcome = outcome;
    }
}
