package giveaway;

import android.content.Context;
import android.widget.Toast;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/** Texts and errors of giveaways. */
public final class GiveawayHelper {
    private GiveawayHelper() {
    }

    /** The title a giveaway message is told by: the name of the chat it was posted in, or null when the chat is not known. */
    public static String getGiveawayTitle(MessageObject messageObject) {
        TLRPC.Chat chat = MessagesController.getInstance(UserConfig.selectedAccount).getChat(-messageObject.getDialogId());
        return chat != null ? chat.title : null;
    }

    /** Tells the user the server's {@code error}. */
    public static void showError(Context context, TLRPC.TL_error error) {
        if (error != null && error.text != null) {
            Toast.makeText(context, error.text, Toast.LENGTH_SHORT).show();
        }
    }
}
