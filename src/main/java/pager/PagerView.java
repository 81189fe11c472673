package pager;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.ViewPagerFixed;

/**
 * The pager of a sheet whose pages are steps: kind 8 is a wallet sheet's. {@code pageScrolled}
 * moves on to the newest page, {@code updatePages} takes the adapter's pages anew,
 * {@code scrollToPage} slides to a page.
 */
public class PagerView extends ViewPagerFixed {

    public PagerView(int kind, Context context, BottomSheet sheet) {
        super(context, sheet.resourcesProvider);
    }

    /** Moves to the last page, the one added most lately. */
    public void pageScrolled(boolean animated) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (animated) {
            scrollToPosition(adapter.getItemCount() - 1);
        } else {
            setPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows the adapter's pages as they are now: the tabs follow its count and titles. */
    public void updatePages(boolean animated) {
        updateTabs(animated);
    }

    public void scrollToPage(int position) {
        scrollToPosition(position);
    }
}
