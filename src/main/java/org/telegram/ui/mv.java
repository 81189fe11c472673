package org.telegram.ui;

import org.telegram.messenger.mi_2;

/**
 * A row of a dialog's long-press menu in the stories list {@code list}; {@code kind} picks it:
 * 0 open the channel or group, 1 hide its stories from the list, 2 show them again, 3 drop the
 * dialog from the top peers, 4 add a story (opens the story camera), 5 open the chat with the user,
 * 6 open the user's profile.
 */
public class mv implements Runnable {
    private final qv list;
    private final long dialogId;
    private final int kind;

    public mv(qv list, long dialogId, int kind) {
        this.list = list;
        this.dialogId = dialogId;
        this.kind = kind;
    }

    @Override
    public void run() {
        zw screen = list.P0;
        switch (kind) {
            case 0:
            case 5:
                screen.presentFragment(ChatActivity.ofDialog(dialogId));
                break;
            case 1:
                screen.k4().toggleHidden(dialogId, true);
                break;
            case 2:
                screen.k4().toggleHidden(dialogId, false);
                break;
            case 3:
                mi_2.b0(screen.currentAccount).removePeer(dialogId);
                break;
            case 4:
                if (screen.F0 != null) {
                    screen.F0.n();
                }
                break;
            case 6:
                screen.presentFragment(ProfileActivity.of(dialogId));
                break;
        }
    }
}
