/*
 * Applies a deferred visibility change to a ChatFragment. Type 0 hides the header only when
 * visible is true, and any other type hides the footer only when visible is false. In every other
 * case run does nothing, and neither branch ever makes a view visible.
 */
package ui.chat;

import android.view.View;

public final class VisibilityRunnable implements Runnable
{
    public final int type;
    public final ChatFragment owner;
    public final boolean visible;

    public VisibilityRunnable(ChatFragment owner, boolean visible, int type)
    {
        this.type = type;
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            case 0: {
                if (visible)
                    owner.headerView.setVisibility(View.GONE);
                break;
            }

            default: {
                if (!visible)
                    owner.footerView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
