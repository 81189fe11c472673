/*
 * Serves three pager pages that are created lazily and cached, each a TabView sharing one
 * GlowRenderer and the given context. Page titles come from localized strings by position. A
 * destroyed page's view is passed to the list's L method.
 */
package app.animation;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.fj0;
import org.telegram.ui.Components.v51;

public final class TabPagerAdapter extends v51 {


    public final TabView[] tabs;
    public final Context context;
    public final fj0 recyclerListView;
    public final GlowRenderer renderer;


    public TabPagerAdapter(GlowRenderer renderer, Context context, fj0 list) {
        this.renderer = renderer;
        this.context = context;
        this.recyclerListView = list;
        // The array size fixes the page count: e() returns 3.
        tabs = new TabView[3];
    }

    @Override
    public final void b(View view, int position, int params) {
        // Position and params are ignored, and only the view is passed on.
        recyclerListView.L(view);
    }

    @Override
    public final View d(int viewType) {
        // A viewType outside 0..2 throws ArrayIndexOutOfBoundsException, and repeated calls return
        // the same cached instance.
        if (tabs[viewType] == null) {
            tabs[viewType] = new TabView(renderer, context, viewType);
        }
        return tabs[viewType];
    }

    @Override
    public final int e() {
        return tabs.length;
    }

    @Override
    public final CharSequence g(int position) {
        // Positions 1 and 2 have their own strings, and any other position, including 0, uses the
        // third.
        String title = LocaleController.M0(position == 1 ? 2131744722
                : position == 2 ? 2131744721
                : 2131744723, null);

        return title;

    }


    @Override
    public final int h(int position) {
        // The view type equals the position, so d(viewType) indexes the cache by page.
        return position;
    }

}
