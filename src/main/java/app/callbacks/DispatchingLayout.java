/*
 * One list-view subclass serves five different hosts. Each constructor records a fixed kind number
 * and the host object as owner, and every overridden hook switches on kind to run that host's
 * extra behaviour or falls back to the base class. Kind 0 belongs to a ContentListView, 1 to a
 * GridHost, 2 to a ChatPanelHost, 3 to an ItemListFragment and 4 to a BrowserView. Because owner
 * is typed Object and each branch casts it, kind and owner must stay paired exactly as the
 * constructors set them. A mismatched pair would throw ClassCastException on the first hook that
 * casts.
 */
package app.callbacks;

import android.content.Context;

import app.adapters.CallbackAdapter;
import app.stories.ListDelegate;
import app.views.GridHost;
import app.views.LayoutDelegate;
import app.views.ViewStyle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ColorProvider;
import org.telegram.ui.Components.ChatPanel;
import org.telegram.ui.Components.ChatPanelHost;
import org.telegram.ui.Components.ContentListView;
import org.telegram.ui.Components.ExtendedListView;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.Components.ListItemCallback;
import org.telegram.ui.Components.PanelHost;
import org.telegram.ui.Components.SectionCallback;
import org.telegram.ui.Components.ThemeDelegate;
import org.telegram.ui.web.BrowserItemCallback;
import org.telegram.ui.web.BrowserLayoutDelegate;
import org.telegram.ui.web.BrowserView;
import org.telegram.ui.web.NavigationBar;

public final class DispatchingLayout extends ExtendedListView {
    /**
     * Chooses the branch taken in every override; it is set once per constructor and never changes
     * afterwards.
     */
    public final int kind;
    /**
     * The host whose state the hooks read or update; its runtime type follows from kind, and
     * nothing checks it before casting.
     */
    public final Object owner;

    public DispatchingLayout(GridHost gridHost, Context context, int i, LayoutDelegate layoutDelegate, CallbackAdapter callbackAdapter, ListDelegate listDelegate) {
        super(context, i, 0, false, layoutDelegate, callbackAdapter, null, listDelegate, -1, 0);
        this.kind = 1;
        this.owner = gridHost;
    }

    public DispatchingLayout(BrowserView browserView, Context context, int i, BrowserLayoutDelegate layoutDelegate, BrowserItemCallback itemCallback, ViewStyle viewStyle) {
        super(context, i, 0, false, layoutDelegate, itemCallback, null, viewStyle);
        this.kind = 4;
        this.owner = browserView;
    }

    public DispatchingLayout(ChatPanelHost panelHost, Context context, int i, ThemeDelegate themeDelegate, SectionCallback firstCallback, SectionCallback secondCallback, ColorProvider colorProvider) {
        super(context, i, 0, false, themeDelegate, firstCallback, secondCallback, colorProvider);
        this.kind = 2;
        this.owner = panelHost;
    }

    public DispatchingLayout(Context context, int i, GridDelegate gridDelegate, GridItemCallback firstCallback, GridItemCallback secondCallback, ColorProvider colorProvider, ContentListView contentListView) {
        super(context, i, 0, false, gridDelegate, firstCallback, secondCallback, colorProvider, 3, 1);
        this.kind = 0;
        this.owner = contentListView;
    }

    public DispatchingLayout(ItemListFragment itemListFragment, ItemListFragment itemListFragment2, ThemeDelegate themeDelegate, ListItemCallback firstCallback, ListItemCallback secondCallback) {
        // This variant uses the base constructor that takes a fragment instead of a Context: the
        // second fragment goes to the base, and the first becomes owner.
        super(itemListFragment2, themeDelegate, firstCallback, secondCallback);
        this.kind = 3;
        this.owner = itemListFragment;
    }

    @Override
    public boolean acceptsTouchAt(float f) {
        // Only the chat panel variant limits touches; every other kind defers to the base rule.
        switch (this.kind) {
            case 2:
                ChatPanel panel = ((ChatPanelHost) this.owner).panel;
                // A touch is accepted only at or below the panel's top offset plus 30dp, plus the
                // status bar height when the panel is not fullscreen. Example: topOffsets[0] =
                // 200, dp(30) = 90 and a status bar of 72 give f >= 362; in fullscreen the
                // threshold drops to 290.
                return f >= ((float) (panel.topOffsets[0] + AndroidUtilities.dp(30.0f) + (!panel.fullscreen ? AndroidUtilities.statusBarHeight : 0)));
            default:
                return super.acceptsTouchAt(f);
        }
    }

    @Override
    public void onContentScrolled() {
        switch (this.kind) {
            case 2:
                PanelHost panelHost = (ChatPanelHost) this.owner;
                // Re-syncs the panel with the list after each scroll; other kinds ignore
                // scrolling.
                panelHost.panel.updatePanel(panelHost, 0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemsUpdated() {
        switch (this.kind) {
            case 1:
                // Defers the work carried by LayoutRunnable (code 26) until after the grid host's
                // content view next lays out, rather than running it during the update.
                AndroidUtilities.runAfterLayout(((GridHost) this.owner).contentView, new LayoutRunnable(this, 26));
                return;
            default:
                return;
        }
    }

    @Override
    public Integer getItemGroup(int i) {
        switch (this.kind) {
            case 1:
                // The grid variant reports group 0 for every position, whatever i is.
                return 0;
            default:
                return super.getItemGroup(i);
        }
    }

    @Override
    public void onScrollStateChanged(int i) {
        switch (this.kind) {
            case 4:
                // Acts only when the list can no longer scroll down, that is, once it has reached
                // the bottom.
                if (!canScrollVertically(1)) {
                    NavigationBar navigationBar = ((BrowserView) this.owner).navigationBar;
                    // navigationBar may be null, so it is checked before expanded is read; a bar
                    // that is already collapsed is left alone.
                    if (navigationBar != null && navigationBar.expanded) {
                        navigationBar.collapse();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        switch (this.kind) {
            case 0:
                // In every branch the base layout runs first, so the owner's follow-up sees the
                // children already positioned.
                super.onLayout(z, i, i2, i3, i4);
                ((ContentListView) this.owner).updateLayout();
                return;
            case 2:
                super.onLayout(z, i, i2, i3, i4);
                ChatPanelHost panelHost = (ChatPanelHost) this.owner;
                panelHost.panel.updatePanel(panelHost, 0);
                return;
            case 3:
                super.onLayout(z, i, i2, i3, i4);
                ((ItemListFragment) this.owner).pendingPosition = -1;
                return;
            default:
                super.onLayout(z, i, i2, i3, i4);
                return;
        }
    }
}
