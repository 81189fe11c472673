/*
 * Shows the business chat links held in the public links list as plain text rows in a vertical
 * layout inside a scroll view; callers fill the list and call update to redraw it.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;

/** The business's chat links, one row each. */
public class ChatLinkFragment extends BaseFragment {
    public final ArrayList<TL_account.TL_businessChatLink> links = new ArrayList<>();
    private LinearLayout listLayout;

    @Override
    public View createView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        fragmentView = scrollView;
        update();
        return fragmentView;
    }

    /** Shows the links again. */
    public void update() {
        // Before createView there is no layout, so update does nothing; createView calls it once
        // the layout exists.
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        for (TL_account.TL_businessChatLink link : links) {
            TextView row = new TextView(listLayout.getContext());
            // A link with a title takes two lines, title then link; without a title only the link
            // shows.
            row.setText(link.title != null ? link.title + "\n" + link.link : link.link);
            listLayout.addView(row);
        }
    }
}
