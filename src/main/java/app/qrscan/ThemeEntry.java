package app.qrscan;

import org.telegram.tgnet.TLRPC;

/** The card look last known for a peer. */
public final class ThemeEntry {
    public final TLRPC.ShareTheme theme;

    public ThemeEntry(TLRPC.ShareTheme theme) {
        this.theme = theme;
    }
}
