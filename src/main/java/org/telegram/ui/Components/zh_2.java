package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;

/**
 * The attach sheet of a dialog screen, under its obfuscated name: {@code X1} is the screen it
 * opened over, {@code E3} the account, {@code b1} the dialog's id.
 */
public class zh_2 extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 14). */
    public static int F4;

    /** Whether the sheet picks photos for the caller instead of sending them. */
    public boolean x1;
    /** Whether the pick is a sticker made of a photo. */
    public boolean y1;
    /** Whether the pick is media for a story. */
    public boolean z1;
    /** How many photos may be picked at most (0: no limit). */
    public int I1;
    /** Whether the pick is a profile photo (0: not). */
    public int L2;
    /** Whose profile photo is picked, when not the user's own; null for the own. */
    public Object M2;
    /** Told of the sticker made of the picked photo. */
    public Object B1;
    /** The caption field under the picked media. */
    public final EditText commentView = new EditText(getContext());

    public final BaseFragment X1;
    public final int E3;

    public zh_2(Context context, BaseFragment parentFragment, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        X1 = parentFragment;
        E3 = parentFragment.getCurrentAccount();
    }

    /** The caption field under the picked media. */
    public EditText getCommentView() {
        return commentView;
    }

    public EditText a1() {
        return getCommentView();
    }

    /** Closes the sheet once a pick is taken; {@code passConfirmation} skips asking to drop a pick. */
    public void a(boolean passConfirmation) {
        dismiss();
    }

    /** The id of the dialog the sheet attaches to; 0 over a screen that is no dialog. */
    public long b1() {
        return X1 instanceof ChatActivity ? ((ChatActivity) X1).dialogId : 0;
    }
}
