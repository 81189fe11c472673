package app.panels;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A panel with a search field over its list; a shadow under the field shows while the list is scrolled. */
public class SearchPanel extends FrameLayout {
    public final EditText searchField;
    public final ScrollablePanel listView;
    /** The list is being scrolled by code, not by the user. */
    public boolean programmaticScroll;
    private final View shadowView;

    public SearchPanel(Context context) {
        super(context);
        listView = new ScrollablePanel(context);
        searchField = new EditText(context);
        shadowView = new View(context);
        addView(listView);
        addView(searchField);
        addView(shadowView);
    }

    /** Shows the shadow under the field while the list is scrolled from its top. */
    public void updateShadow() {
        shadowView.setAlpha(listView.canScrollVertically(-1) ? 1f : 0f);
    }
}
