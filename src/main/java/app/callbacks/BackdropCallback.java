package app.callbacks;

import java.util.ArrayList;

import app.qrscan.ThemeBackdropCache;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.s10;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLRPC;

/**
 * The answer to messages.getShareThemeBackdrops for a {@link ThemeBackdropCache} (kind 10): a new
 * list replaces the cached one and is kept in the account's "qrBackdrops" preference; "not
 * modified" keeps the cached one. Either way the cache counts as loaded and its waiting tasks run.
 */
public final class BackdropCallback implements s10<TLRPC.ShareThemeBackdrops, TLRPC.TL_error> {
    public final ThemeBackdropCache cache;
    public final int kind;

    public BackdropCallback(ThemeBackdropCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void a(TLRPC.ShareThemeBackdrops response, TLRPC.TL_error error) {
        if (response instanceof TLRPC.TL_shareThemeBackdrops) {
            TLRPC.TL_shareThemeBackdrops backdrops = (TLRPC.TL_shareThemeBackdrops) response;
            cache.backdrop = backdrops;
            SerializedData data = new SerializedData();
            backdrops.serializeToStream(data);
            MessagesController.getInstance(cache.accountId).h7.edit()
                    .putString("qrBackdrops", Utilities.bytesToHex(data.toByteArray())).apply();
            data.cleanup();
        }
        cache.isLoading = false;
        // A failed request leaves the cache unloaded, so the next card asks again.
        if (error != null) {
            return;
        }
        cache.hasChanges = true;
        ArrayList pending = new ArrayList(cache.backdrops);
        cache.backdrops.clear();
        for (Object task : pending) {
            ((Runnable) task).run();
        }
    }
}
