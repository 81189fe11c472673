package app.links;

import android.graphics.RectF;

import app.pelnerio.android.R;
import app.qrscan.ChatCallback;
import app.qrscan.ChatLayout;
import app.qrscan.ShareLinkFragment;

import org.telegram.messenger.LocaleController;

/** The share card's requests to its screen (kind 10: a {@link ShareLinkFragment}). */
public final class ShareLinkCallback implements ChatLayout.Delegate {
    public final ShareLinkFragment fragment;
    public final int kind;

    public ShareLinkCallback(ShareLinkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClose() {
        fragment.finishFragment();
    }

    @Override
    public void onShare(String link) {
        fragment.shareLink(link);
    }

    @Override
    public void onSave() {
        fragment.saveQrImage();
    }

    /** Asks for the camera, then opens the scanner over the code. */
    @Override
    public void onScan() {
        ShareLinkFragment.showPermissionPrompt(fragment);
    }

    @Override
    public void onCopy(String link) {
        new ChatCallback(fragment, 0).a(LocaleController.getString(R.string.ShareLinkCopied, null));
    }

    /** The screen's emoji panel follows the card's: its bounds for the outline, then its place. */
    @Override
    public void onPanelChanged(float top, float alpha, boolean show, RectF bounds, float radius) {
        fragment.dragOffset = bounds.left;
        fragment.revealAmount = bounds.top;
        fragment.sheetOffset = bounds.right;
        fragment.startX = bounds.bottom;
        fragment.startY = radius;
        if (show || fragment.headerView != null) {
            fragment.updateHeaderVisibility(top, alpha, show);
        }
        if (fragment.headerView != null) {
            fragment.headerView.invalidateOutline();
            fragment.headerView.invalidate();
        }
    }
}
