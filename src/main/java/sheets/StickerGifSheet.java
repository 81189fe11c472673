package sheets;

import android.content.Context;

import app.tasks.PendingAction;

import org.telegram.messenger.v10;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The sheet that picks a GIF or a sticker: the pick goes to {@code stickerListener} (the inline
 * result or null, the document, and whether it is a GIF). Its action item runs {@code onActionClick}.
 */
public class StickerGifSheet extends BottomSheet {
    public final int currentAccount;
    public v10<TLRPC.BotInlineResult, TLRPC.Document, Boolean> stickerListener;
    /** The grid's item that runs the sheet's action instead of being picked, or null. */
    public Object actionItem;
    public PendingAction onActionClick;

    public StickerGifSheet(Context context, int currentAccount, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
    }
}
