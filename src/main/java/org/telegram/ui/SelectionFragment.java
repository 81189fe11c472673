package org.telegram.ui;

import org.telegram.messenger.support.LongSparseIntArray;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

/**
 * A screen that picks ids into two disjoint lists, the current and the previous ones, with the
 * selected ids marked in selectedIds.
 */
public class SelectionFragment extends BaseFragment {
    public final LongSparseIntArray selectedIds = new LongSparseIntArray();
    public int revision;
    public ArrayList currentIds = new ArrayList<>();
    public ArrayList previousIds = new ArrayList<>();
    public int currentCount;
    public int previousCount;
    public int changes;

    /** Marks the ids of the new list as selected and drops the marks of ids that left the old one. */
    public void applyIds(ArrayList oldIds, ArrayList newIds, boolean current) {
        for (int i = 0; i < oldIds.size(); i++) {
            Object id = oldIds.get(i);
            if (!newIds.contains(id)) {
                selectedIds.delete((Long) id);
            }
        }
        for (int i = 0; i < newIds.size(); i++) {
            selectedIds.put((Long) newIds.get(i), current ? 1 : 0);
        }
    }

    /** Redraws the screen. */
    public void refreshUi() {
        if (fragmentView != null) {
            fragmentView.invalidate();
        }
    }

    /** Recounts both lists. */
    public void updateCounts(boolean animated) {
        currentCount = currentIds.size();
        previousCount = previousIds.size();
    }

    /** Notes that the selection changed since the screen opened. */
    public void notifyChanged() {
        changes++;
    }
}
