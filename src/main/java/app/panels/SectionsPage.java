package app.panels;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A page of a panel that lists sections under a strip of tabs, one tab per section. */
public class SectionsPage extends FrameLayout {
    /** The strip of section tabs. */
    public interface TabsView {
        void selectTab(int section, boolean animated);
    }

    public final PanelController controller;
    public final ScrollablePanel listView;
    public final LinearLayoutManager layoutManager;
    public final SectionsAdapter adapter;
    public final TabsView tabsView;
    public PanelState state;
    /** While a tab's section is scrolled to: the offset from the list's top that picks the tab; -1 otherwise. */
    public float scrollTarget = -1f;

    public SectionsPage(Context context, PanelController controller, SectionsAdapter adapter, TabsView tabsView) {
        super(context);
        this.controller = controller;
        this.adapter = adapter;
        this.tabsView = tabsView;
        listView = new ScrollablePanel(context);
        layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        addView(listView);
    }
}
