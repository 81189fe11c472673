package app.animation;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AdminEditFragment;
import org.telegram.ui.SettingsPage;

/**
 * Applies, on the UI thread, the admin rights and title set for the user {@link #userId}: when the
 * server took them, the fragment keeps them and the page showing them is drawn again.
 */
public final class AdminRightsTask implements Runnable {
    public final AdminEditFragment fragment;
    public final long userId;
    public final TLRPC.TL_chatAdminRights rights;
    public final String rank;
    public final boolean success;
    public final SettingsPage page;

    public AdminRightsTask(AdminEditFragment fragment, long userId, TLRPC.TL_chatAdminRights rights, String rank, boolean success, SettingsPage page) {
        this.fragment = fragment;
        this.userId = userId;
        this.rights = rights;
        this.rank = rank;
        this.success = success;
        this.page = page;
    }

    @Override
    public void run() {
        if (!success) {
            return;
        }
        fragment.setAdminRights(userId, rights, rank);
        page.invalidate();
    }
}
