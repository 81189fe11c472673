/*
 * Holds one click handler whose state lives in one-element arrays shared with the code that builds
 * the confirmation, so the flag, the shown hint and the comment text are the same cells that code
 * reads and changes. A tap flips the flag first, then styles the lock from the new value, replaces
 * any shown hint, and runs the extra steps only when a comment exists.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.pelnerio.android.R;
import org.telegram.messenger.CommentUpdater;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeBinder;
import widgets.CommentHint;

/**
 * The lock button beside a send confirmation's comment: each tap switches encrypted[0], redraws
 * the lock, tells in a hint under the comment whether it goes encrypted, and, when there is a
 * comment, estimates the fee again since encryption changes it.
 */
public final class EncryptToggleListener implements View.OnClickListener {
    /**
     * encrypted[0] is the flag; the caller keeps the same array, so it sees every change made
     * here.
     */
    public final boolean[] encrypted;
    public final ImageView lockIcon;
    public final ResourcesProvider resourcesProvider;
    /**
     * hints[0] holds the hint now shown, or null; each tap hides it before showing a new one, so
     * only one hint stays up.
     */
    public final CommentHint[] hints;
    public final LinearLayout layout;
    public final Context context;
    public final FrameLayout commentContainer;
    public final String[] comments;
    public final Runnable hintRunnable;
    public final Runnable[] runnables;
    public final CommentUpdater updater;

    public EncryptToggleListener(boolean[] encrypted, ImageView lockIcon, ResourcesProvider resourcesProvider,
            CommentHint[] hints, LinearLayout layout, Context context, FrameLayout commentContainer, String[] comments,
            Runnable hintRunnable, Runnable[] runnables, CommentUpdater updater) {
        this.encrypted = encrypted;
        this.lockIcon = lockIcon;
        this.resourcesProvider = resourcesProvider;
        this.hints = hints;
        this.layout = layout;
        this.context = context;
        this.commentContainer = commentContainer;
        this.comments = comments;
        this.hintRunnable = hintRunnable;
        this.runnables = runnables;
        this.updater = updater;
    }

    @Override
    public void onClick(View view) {
        // Flips and reads back in one step, so encrypt is the new state: false becomes true on the
        // first tap.
        boolean encrypt = encrypted[0] = !encrypted[0];
        ThemeBinder.bindColorFilter(lockIcon, encrypt ? Theme.key_accent : Theme.key_textGray, resourcesProvider,
                PorterDuff.Mode.SRC_IN);
        lockIcon.setImageResource(encrypt ? R.drawable.wallet_comment_locked : R.drawable.wallet_comment_unlocked);
        // Null before the first tap, when no hint has been shown yet.
        if (hints[0] != null) {
            hints[0].hide();
        }
        hints[0] = new CommentHint(context, resourcesProvider);
        hints[0].show(layout, commentContainer, LocaleController.getString(
                encrypt ? R.string.WalletCommentEncryptedHint : R.string.WalletCommentPlainHint, null));
        // TextUtils.isEmpty treats null and an empty string alike, so without a comment only the
        // lock and hint change.
        if (!TextUtils.isEmpty(comments[0])) {
            hintRunnable.run();
            // Runs after hintRunnable, passing the shared runnables array and the updater given at
            // construction.
            CommentWatcher.schedule(runnables, updater);
        }
    }
}
