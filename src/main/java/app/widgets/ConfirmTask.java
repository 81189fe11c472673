package app.widgets;

import app.chatlist.RowData;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;

/** A confirmed action, by kind; 28 opens the dialog of a row's peer from the screen that showed it. */
public final class ConfirmTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConfirmTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((BaseFragment) target).presentFragment(ChatActivity.ofDialog(((RowData) argument).peerId));
        }
    }
}
