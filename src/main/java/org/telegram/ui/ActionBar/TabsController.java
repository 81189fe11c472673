package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The open tabs ({@link #tabsView}) and the bar that shows them, which can be hidden. */
public class TabsController extends FrameLayout {
    /** The list of open tabs. */
    public static class TabsView {
        private final ArrayList<Object> tabs = new ArrayList<>();

        public ArrayList<Object> getTabs() {
            return tabs;
        }
    }

    public final TabsView tabsView = new TabsView();

    public TabsController(Context context) {
        super(context);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
