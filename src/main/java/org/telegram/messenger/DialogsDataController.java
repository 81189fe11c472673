package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/** The dialogs of the account as the lists show them: their newest messages. */
public class DialogsDataController {
    private static final DialogsDataController[] instances = new DialogsDataController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static DialogsDataController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new DialogsDataController(num);
            }
            return instances[num];
        }
    }

    public DialogsDataController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /**
     * Asks the server for the newest message of dialog {@code dialogId} (of the group or channel
     * {@code chatId}) and of each of {@code others}, keeps it as the dialog's top message and tells
     * the lists (updateInterfaces); {@code onDone}, when given, runs on the UI thread after.
     */
    public void reloadDialog(long dialogId, long chatId, ArrayList<Long> others, Runnable onDone) {
        ArrayList<Long> dialogs = new ArrayList<>();
        dialogs.add(dialogId);
        dialogs.addAll(others);
        int[] left = {dialogs.size()};
        MessagesController controller = MessagesController.getInstance(currentAccount);
        for (long id : dialogs) {
            TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
            req.peer = controller.getInputPeer(id);
            req.limit = 1;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
                if (response instanceof TLRPC.messages_Messages) {
                    TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
                    controller.putUsers(res.users);
                    controller.putChats(res.chats);
                    if (!res.messages.isEmpty()) {
                        controller.dialogMessage.put(id, res.messages.get(0));
                    }
                }
                AndroidUtilities.runOnUIThread(() -> {
                    if (--left[0] == 0) {
                        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces, 0);
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
            });
        }
    }
}
