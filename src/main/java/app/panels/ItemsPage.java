/*
 * Builds a panel page around one scrolling list: the constructor gives the list a vertical linear
 * layout manager and the adapter it was handed, then adds the list to the frame; controller and
 * state are only stored here.
 */
package app.panels;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A page of a panel that lists items and loads more of them near the end. */
public class ItemsPage extends FrameLayout {
    public final PanelController controller;
    public final ScrollablePanel listView;
    public final LinearLayoutManager layoutManager;
    public final ItemsAdapter adapter;
    public PanelState state;

    public ItemsPage(Context context, PanelController controller, ItemsAdapter adapter) {
        super(context);
        this.controller = controller;
        this.adapter = adapter;
        listView = new ScrollablePanel(context);
        layoutManager = new LinearLayoutManager(context);
        // The manager is kept in a field so callers can read the list's row positions from it.
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        addView(listView);
    }
}
