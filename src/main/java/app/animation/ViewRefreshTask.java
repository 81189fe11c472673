/*
 * Runs one refresh step on a MessageListView, chosen by kind: 0 clears refreshScheduled and then
 * redraws, relays out and checks animations; 1 only invalidates; any other kind detaches the
 * message cell, then releases and empties pendingCells.
 */
package app.animation;

import java.util.ArrayList;

import org.telegram.ui.Components.MessageCell;

public final class ViewRefreshTask implements Runnable
{
    public final int kind;
    public final MessageListView target;

    public ViewRefreshTask (MessageListView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0: {
                MessageListView view = this.target;
                view.refreshScheduled = false;
                view.invalidate();
                view.updateLayout();
                view.checkAnimations();
                break;
            }

            case 1: {
                this.target.invalidate();
                break;
            }

            default: {
                MessageListView view = this.target;
                view.setMessageCell(null);

                ArrayList<MessageCell> list = view.pendingCells;
                for (MessageCell cell : list)
                    cell.release(true);

                // Emptied after the loop, so each pending cell is released once and never again on
                // a later run.
                list.clear();
            }
        }
    }
}
