package resources;

import outcomes.Outcome;

/** Stands for a resource loader's listener: hears the outcome of one load. */
public interface ResultListener {
    void onResult(Outcome outcome);
}
