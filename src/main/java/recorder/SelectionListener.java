package recorder;

import java.util.HashSet;

/** Told which ids were selected. */
public interface SelectionListener {
    void onSelected(HashSet<Long> selectedIds);
}
