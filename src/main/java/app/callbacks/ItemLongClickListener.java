/*
 * Long-click listener with two modes, fixed by the constructor used. Mode 0 marks a
 * GiftListAdapter position as selected, runs a callback and consumes the event. Mode 1 forwards
 * the position and the view pager's h to a qa_2 cell and returns that cell's answer.
 */
package app.callbacks;

import android.view.View;

import app.animation.GiftListAdapter;

import org.telegram.ui.Cells.pa_2;
import org.telegram.ui.Cells.qa_2;

public final class ItemLongClickListener implements View.OnLongClickListener {

    /**
     * 0 for the adapter constructor, 1 for the cell constructor; onLongClick casts target and
     * callback by this value.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object callback;

    public ItemLongClickListener(GiftListAdapter target, int position, Runnable callback) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                GiftListAdapter adapter = (GiftListAdapter) target;
                Runnable action = (Runnable) this.callback;
                // Selection is set before the callback runs, so the callback already sees the item
                // as selected.
                adapter.setSelected(position, true);
                action.run();
                break;
            default:
                final qa_2 cell = (qa_2) target;
                final pa_2 viewPager = (pa_2) this.callback;
                // Returns the cell's result directly, so the long click is consumed only when
                // cell.b returns true.
                return cell.b(viewPager.h, position);
        }
        return true;
    }

    public ItemLongClickListener(qa_2 cell, pa_2 viewPager, int position) {
       kind = 1;
       target = cell;
       callback = viewPager;
       this.position = position;
    }
}
