package app.animation;

import org.telegram.ui.UserListFragment;

/**
 * Runs after an action on a user of a {@link UserListFragment}, by {@link #mode}: 26, the chat
 * with the user {@link #dialogId} opened from the list: the dialog the list's screen shows closes.
 */
public final class UserActionCallback implements Runnable {
    public final UserListFragment fragment;
    public final long dialogId;
    public final int mode;

    public UserActionCallback(UserListFragment fragment, long dialogId, int mode) {
        this.fragment = fragment;
        this.dialogId = dialogId;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 26:
                fragment.parentHost.dismissVisibleDialog();
                break;
        }
    }
}
