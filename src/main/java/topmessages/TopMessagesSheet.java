package topmessages;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.w31;

/** The sheet of a chat's top messages: the first few, or all of them once expanded. */
public class TopMessagesSheet extends BottomSheet {
    public w31 adapter;
    public boolean expanded;

    public TopMessagesSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        if (adapter != null) {
            adapter.O(true);
        }
    }
}
