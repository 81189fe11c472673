/*
 * Loads a cached backdrop set for one account from its preferences when the cache is constructed.
 */
package app.qrscan;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLRPC;

/**
 * Four static slots, one per index. backdrops starts empty, and hasChanges and isLoading start
 * false.
 */
public final class ThemeBackdropCache {
    public static final ThemeBackdropCache[] instances = new ThemeBackdropCache[4];
    public final ArrayList backdrops = new ArrayList<>();
    public final int accountId;
    public TLRPC.TL_shareThemeBackdrops backdrop;
    public boolean hasChanges;
    public boolean isLoading;

    public ThemeBackdropCache(int account) {
        accountId = account;
        SharedPreferences prefs = MessagesController.s1(account).h7;
        String data = prefs.getString("qrBackdrops", null);

        // A missing or empty "qrBackdrops" entry leaves backdrop null.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            SerializedData serialized = new SerializedData(Utilities.v(data));

            // The first int32 read is passed to TLdeserialize as the constructor id. Only a
            // TL_shareThemeBackdrops result is kept; any other type leaves backdrop null.
            TLRPC.ShareThemeBackdrops cached = TLRPC.ShareThemeBackdrops.TLdeserialize(serialized, serialized.readInt32(false), false);
            if (cached instanceof TLRPC.TL_shareThemeBackdrops) {
                backdrop = (TLRPC.TL_shareThemeBackdrops) cached;
            }

            serialized.cleanup();
        } catch (Exception e) {
            FileLog.g(e);
        }
    }
}
