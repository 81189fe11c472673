package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

/**
 * A mention of a user by id (the id as text); type 1 when it is in an outgoing message, else 0. A
 * tap opens the dialog with that user.
 */
public class MentionNameSpan extends UrlSpan {
    public final int type;

    public MentionNameSpan(String userId, int type, SpanStyle style) {
        super(userId, style);
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        BaseFragment fragment = LaunchActivity.T();
        if (fragment != null) {
            fragment.presentFragment(ChatActivity.ofDialog(Long.parseLong(getURL())));
        }
    }
}
