package app.qrscan;

import java.util.List;

import org.telegram.tgnet.TLRPC;

/** Makes the colour schemes of backdrops ahead, so switching to one is at once. */
public final class BackdropPreloader {
    private BackdropPreloader() {
    }

    /** Prepares every backdrop of the list; null for none. */
    public static void preload(List<TLRPC.TL_shareThemeBackdrop> backdrops) {
        if (backdrops == null) {
            return;
        }
        for (TLRPC.TL_shareThemeBackdrop backdrop : backdrops) {
            ColorScheme.forBackdrop(backdrop);
        }
    }
}
