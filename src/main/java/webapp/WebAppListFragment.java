package webapp;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/** The list of the bots' web apps the user opened; a tap on a bot's row opens its web app. */
public class WebAppListFragment extends BaseFragment {
    public w31 adapter;

    /** A tap on list position {@code position}; rows sit one below list positions. */
    public static void onItemClick(WebAppListFragment fragment, int position) {
        i31 item = fragment.adapter != null ? fragment.adapter.G(position - 1) : null;
        if (item != null && item.G instanceof TLRPC.User && fragment.getParentActivity() != null) {
            TLRPC.User bot = (TLRPC.User) item.G;
            new WebAppSheet(fragment.getParentActivity(), fragment.currentAccount, bot.id, fragment.getResourceProvider()).show();
        }
    }
}
