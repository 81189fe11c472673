package recorder;

import java.util.HashSet;

/** The sheet that picks who sees a story: the ids selected, whether they changed, and who is told. */
public abstract class PrivacySheet {
    public final HashSet<Long> selectedIds = new HashSet<>();
    public boolean changed;
    public SelectionListener listener;
}
