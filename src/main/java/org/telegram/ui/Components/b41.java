package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.s10;
import org.telegram.messenger.x10;
import org.telegram.messenger.y10;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Twin of {@link UniversalRecyclerView} under its obfuscated name, made for a screen: its rows are
 * {@link i31} items of the adapter {@code g3}; taps and long presses report the row's position and
 * its centre. {@code r1} fills the rows for the first time.
 */
public class b41 extends UniversalRecyclerView {
    public final w31 g3;

    public b41(BaseFragment fragment, s10 fillItems, y10 onClick, x10 onLongClick) {
        super(fragment.getContext(), fragment.currentAccount, fragment.classGuid, false, fillItems, null, null, fragment.getResourceProvider());
        g3 = (w31) adapter;
        s10<ListItem, View> click = (item, view) -> onClick.l(item, view, getChildAdapterPosition(view), view.getWidth() / 2f, view.getHeight() / 2f);
        setOnItemClickListener(click);
        setOnItemLongClickListener((item, view) -> onLongClick != null && Boolean.TRUE.equals(
                onLongClick.a((i31) item, view, getChildAdapterPosition(view), view.getWidth() / 2f, view.getHeight() / 2f)));
    }

    @Override
    protected UniversalAdapter createAdapter(ComponentContext listView, Context context, int currentAccount, int classGuid,
                                             boolean dialog, s10 fillItems, ThemeDelegate resourcesProvider) {
        return new w31(listView, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
    }

    public void r1() {
        setup();
    }
}
