package widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import recorder.PrivacySheet;
import recorder.SelectionPanel;

/**
 * The page of a {@link PrivacySheet} that picks people one by one or a whole chat's members at
 * once; its list, header and button show the sheet's selection.
 */
public abstract class PrivacySelector extends SelectionPanel {
    /** The members picked along with each chat, by the chat's dialog id. */
    public final HashMap<Long, ArrayList<Long>> selectedByDialog = new HashMap<>();
    /** The sheet's selected ids, set one peer at a time. */
    public final Selection selection;

    protected PrivacySelector(PrivacySheet sheet) {
        super(sheet);
        selection = new Selection(sheet.selectedIds);
    }

    /** Shows the people again with the selection. */
    public abstract void updateList(boolean animated);

    /** Shows again how many are selected. */
    public abstract void updateHeader(boolean animated);

    /** Shows again whether the selection can be saved. */
    public abstract void updateButton(boolean animated);

    /** Ids in a set, marked or unmarked one at a time. */
    public static final class Selection {
        private final HashSet<Long> ids;

        public Selection(HashSet<Long> ids) {
            this.ids = ids;
        }

        /** Marks {@code peerId} selected when {@code selected} is true, else unmarks it. */
        public void set(Boolean selected, long peerId) {
            if (selected) {
                ids.add(peerId);
            } else {
                ids.remove(peerId);
            }
        }
    }
}
