package giveaway;

import java.util.ArrayList;

/** Takes the peers a giveaway's search found. */
public interface ResultHandler {
    void onResults(ArrayList results);
}
