package ui.chat;

import org.telegram.messenger.z10;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/** The history of a wallet: a list of its operations; a tap hands the row's operation to the screen's listener. */
public class WalletHistoryActivity extends BaseFragment {
    public w31 adapter;
    /** Gets the operation of the row tapped. */
    public z10<Object> onItemSelected;

    /** A tap on list position {@code position}; rows sit one below list positions. */
    public static void onItemClick(WalletHistoryActivity activity, int position) {
        i31 item = activity.adapter != null ? activity.adapter.G(position - 1) : null;
        if (item != null && activity.onItemSelected != null) {
            activity.onItemSelected.a(item.G);
        }
    }
}
