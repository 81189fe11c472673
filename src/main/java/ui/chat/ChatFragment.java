package ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import layout.LayoutHelper;

/**
 * A screen that slides over the chats: a header, a footer, and a dim layer behind the content that
 * a swipe fades; a finished swipe closes it.
 */
public class ChatFragment extends BaseFragment {
    /** How far the content sits from the top, in pixels. */
    public int contentOffset;
    public View headerView;
    public View footerView;
    /** The black layer behind the content; its alpha follows a swipe. */
    public View dimView;

    @Override
    public View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        dimView = new View(context);
        dimView.setBackgroundColor(Color.BLACK);
        dimView.setAlpha(0f);
        frame.addView(dimView, LayoutHelper.createFrame(-1, -1));
        headerView = new FrameLayout(context);
        headerView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, getResourceProvider()));
        frame.addView(headerView, LayoutHelper.createFrame(-1, 56, Gravity.TOP));
        footerView = new FrameLayout(context);
        footerView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, getResourceProvider()));
        frame.addView(footerView, LayoutHelper.createFrame(-1, 56, Gravity.BOTTOM));
        fragmentView = frame;
        return frame;
    }

    /** A swipe went far enough: the screen closes. */
    public void onSwiped() {
        finishFragment();
    }
}
