package org.telegram.ui.Components;

import java.util.ArrayList;

/** Takes the results of a search. */
public interface ResultsReceiver {
    void onResults(ArrayList results);
}
