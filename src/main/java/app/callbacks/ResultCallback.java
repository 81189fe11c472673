package app.callbacks;

import app.qrscan.StickerPanelView;

import org.telegram.messenger.z10;
import org.telegram.tgnet.TLRPC;

/**
 * A loaded sticker set for a view, by kind: 4 is the "RestrictedEmoji" set of the share card's
 * emoji panel, whose documents fill the special section; without them the section stays on the
 * default emoji alone.
 */
public final class ResultCallback implements z10<TLRPC.TL_messages_stickerSet> {
    public final StickerPanelView panel;
    public final int kind;

    public ResultCallback(StickerPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void a(TLRPC.TL_messages_stickerSet set) {
        if (set != null && set.documents != null && !set.documents.isEmpty()) {
            panel.restrictedSet = set;
        } else {
            panel.emptyFallback = true;
        }
        panel.rebuildSections();
    }
}
