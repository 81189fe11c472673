package app.permissions;

import app.qrscan.ShareLinkFragment;

import org.telegram.messenger.z10;
import org.telegram.ui.ActionBar.BaseFragment;

/** The answer to a permission the app asked for, by kind: 1 the camera for the share card's scanner. */
public final class PermissionCallback implements z10<Boolean> {
    public final int account;
    public final BaseFragment fragment;
    public final int kind;

    public PermissionCallback(int account, BaseFragment fragment, int kind) {
        this.account = account;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void a(Boolean granted) {
        if (Boolean.TRUE.equals(granted) && fragment instanceof ShareLinkFragment) {
            ((ShareLinkFragment) fragment).addGalleryView();
        }
    }
}
