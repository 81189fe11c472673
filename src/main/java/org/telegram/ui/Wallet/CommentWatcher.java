package org.telegram.ui.Wallet;

import android.text.Editable;
import android.text.TextWatcher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.CommentUpdater;

/**
 * Watches the comment field of a send confirmation. Each change is kept in comments[0], the fee
 * turns to loading, and the fee estimate for the new comment (the updater) is scheduled again,
 * 500 ms after the last change, replacing the one in runnables[0].
 */
public final class CommentWatcher implements TextWatcher {
    /** Quiet time after the last change before the fee is estimated again. */
    public static final long UPDATE_DELAY = 500L;

    public final String[] comments;
    public final Runnable hintRunnable;
    public final Runnable[] runnables;
    public final CommentUpdater updater;

    public CommentWatcher(String[] comments, Runnable hintRunnable, Runnable[] runnables, CommentUpdater updater) {
        this.comments = comments;
        this.hintRunnable = hintRunnable;
        this.runnables = runnables;
        this.updater = updater;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.equals(comments[0] == null ? "" : comments[0])) {
            return;
        }
        comments[0] = text;
        hintRunnable.run();
        schedule(runnables, updater);
    }

    /** Puts updater in runnables[0] and runs it after UPDATE_DELAY, cancelling the one there before. */
    public static void schedule(Runnable[] runnables, Runnable updater) {
        if (runnables[0] != null) {
            AndroidUtilities.cancelRunOnUIThread(runnables[0]);
        }
        runnables[0] = updater;
        AndroidUtilities.runOnUIThread(updater, UPDATE_DELAY);
    }
}
