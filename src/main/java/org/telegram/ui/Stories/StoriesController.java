package org.telegram.ui.Stories;

import java.util.HashMap;
import java.util.HashSet;

import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * The stories of an account's dialogs: per dialog the id of its newest active story and of the
 * newest one read, the dialogs whose stories are hidden from the stories list, and stealth mode.
 */
public class StoriesController {
    private final int currentAccount;
    private final HashMap<Long, Integer> maxStoryIds = new HashMap<>();
    private final HashMap<Long, Integer> maxReadIds = new HashMap<>();
    private final HashSet<Long> hidden = new HashSet<>();
    /** Whether stories are viewed without the viewer being shown to their authors. */
    public boolean stealthMode;

    public StoriesController(int account) {
        currentAccount = account;
    }

    /** Whether dialog {@code dialogId} has an active story. */
    public boolean L(long dialogId) {
        return maxStoryIds.containsKey(dialogId);
    }

    /** Whether every active story of dialog {@code dialogId} has been read. */
    public boolean H(long dialogId) {
        Integer max = maxStoryIds.get(dialogId);
        Integer read = maxReadIds.get(dialogId);
        return max != null && read != null && read >= max;
    }

    /** Whether the account may post stories to chat {@code dialogId}: a channel it made. */
    public boolean j(long dialogId) {
        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-dialogId);
        return ChatObject.isChannel(chat) && chat.creator;
    }

    /** Moves the stories of {@code dialogId} out of the stories list ({@code hide}) or back into it. */
    public void toggleHidden(long dialogId, boolean hide) {
        if (hide) {
            hidden.add(dialogId);
        } else {
            hidden.remove(dialogId);
        }
    }
}
