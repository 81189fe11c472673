package app.paging;

import java.util.ArrayList;

/** Receives a new list of items together with the revision it belongs to. */
public interface ItemsCallback {
    void onItemsUpdated(int revision, ArrayList items);
}
