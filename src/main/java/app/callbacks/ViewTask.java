/*
 * r10 task that sets a CheckableCell's checked state to flag with animation, scrolls the page's
 * list to item 0, and returns the bc_2 built for the parent fragment.
 */
package app.callbacks;

import android.view.View;

import org.telegram.messenger.r10;
import org.telegram.ui.Components.bc_2;

public final class ViewTask implements r10 {
    public final GiftCollectionPage host; public final View view; public final boolean flag;
    public ViewTask(GiftCollectionPage host, View view, boolean flag) { this.host = host; this.view = view; this.flag = flag; }
    @Override
    public final Object run() { ((CheckableCell) view).setChecked(flag, true); GiftCollectionPage ref = host; ref.listView.scrollToItem(0); return bc_2.a0(ref.parent.fragment); }
}
