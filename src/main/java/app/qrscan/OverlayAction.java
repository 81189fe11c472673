package app.qrscan;

import androidx.car.app.utils.a_2;

import org.telegram.messenger.ResultCallback2;

/**
 * The scanner's gallery button on the share card (kind 0): an image from the system picker is
 * read as the camera's frames are, and the code found shows as the camera's would.
 */
public final class OverlayAction implements Runnable {
    public final int kind;
    public final ShareLinkFragment fragment;
    public final QrScanOverlay overlay;

    public OverlayAction(int kind, ShareLinkFragment fragment, QrScanOverlay overlay) {
        this.kind = kind;
        this.fragment = fragment;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        ResultCallback2 found = text -> overlay.callback.showToast((String) text);
        new a_2(fragment, overlay, overlay.acceptCallback, found, 2).run();
    }
}
