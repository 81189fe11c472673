package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.NavigationLayout;

import layout.LayoutHelper;

/**
 * A page that shows a chat screen made from {@code args} ({@link #chatActivity}), as the pages of
 * a chat's hashtag search do; its view is made once the page is on screen.
 */
public class ChatSearchFragment extends FrameLayout {
    public final ChatActivity chatActivity;
    /** Whether the page's chat takes touches. */
    public boolean enabled = true;

    public ChatSearchFragment(Context context, NavigationLayout parentLayout, Bundle args, int mode) {
        super(context);
        chatActivity = new ChatActivity(args);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() == 0 && getContext() instanceof LaunchActivity) {
            View view = chatActivity.attach((LaunchActivity) getContext());
            if (view != null) {
                org.telegram.messenger.AndroidUtilities.removeFromParent(view);
                addView(view, LayoutHelper.createFrame(-1, -1.0F));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enabled || super.onInterceptTouchEvent(ev);
    }
}
