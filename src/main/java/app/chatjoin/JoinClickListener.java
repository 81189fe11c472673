/*
 * One click listener class serves both the panel body and its close button, told apart by
 * actionType. Type 0 shows the requests sheet, building it only when none is cached. Any other
 * type passes the current pending count to G4, copies it into loadedCount and hides the panel, so
 * setSheetVisible will not show it again until the count changes.
 */
package app.chatjoin;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** Panel taps: open the requests sheet, or dismiss the panel. */
public final class JoinClickListener implements View.OnClickListener
{
    public final int actionType;
    public final JoinRequestsPanel panel;

    public JoinClickListener(JoinRequestsPanel panel, int actionType)
    {
        this.actionType = actionType;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        switch (actionType) {
            case 0 -> {
                JoinRequestsPanel panel = this.panel;
                BaseFragment fragment = panel.fragment;
                // A cached sheet is reused; JoinRequestsSheet.dismiss clears the cache once the
                // sheet has been shown.
                if (panel.sheet == null)
                    panel.sheet = new JoinRequestsSheet(panel, fragment, panel.chat.id);
                fragment.showDialog(panel.sheet);
            }
            default -> {
                JoinRequestsPanel panel = this.panel;
                panel.fragment.getMessagesController()
                        .G4(panel.pendingCount, panel.chat.id);
                panel.loadedCount = panel.pendingCount;
                panel.setSheetVisible(false, true);
            }
        }
    }
}
