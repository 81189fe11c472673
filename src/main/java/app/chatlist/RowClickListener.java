/*
 * Routes a tap on a ChatListCell to the ClickActions object stored in the cell's cellState,
 * choosing the callback by the action code given at construction. Codes 0 and 1 both pass
 * secondaryTapTime to the clickHandler's onUserClick. Code 2 passes lastTapTime to onPeerClick
 * with false, and any other code does the same with true. The cell must have been bound first:
 * while cellState is null a tap does nothing, and a cellState that is not a ClickActions makes the
 * cast throw.
 */
package app.chatlist;

import android.view.View;

import app.screens.ClickActions;
import app.screens.ClickHandler;

public final class RowClickListener implements View.OnClickListener {
    public final int action;
    public final ChatListCell row;

    public RowClickListener(ChatListCell chatListCell, int action) {
        this.action = action;
        this.row = chatListCell;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ChatListCell chatListCell = this.row;
                AbstractImmutableCollection abstractImmutableCollection = chatListCell.cellState;
                if (abstractImmutableCollection != null) {
                    long userId = chatListCell.secondaryTapTime;
                    // If clickHandler is null the tap is dropped without any callback.
                    ClickHandler clickHandler = ((ClickActions)abstractImmutableCollection).clickHandler;
                    if (clickHandler != null) {
                        clickHandler.onUserClick(userId);
                        break;
                    }
                }
                break;
            case 1:
                ChatListCell chatListCell2 = this.row;
                AbstractImmutableCollection abstractImmutableCollection2 = chatListCell2.cellState;
                if (abstractImmutableCollection2 != null) {
                    long userId2 = chatListCell2.secondaryTapTime;
                    ClickHandler clickHandler2 = ((ClickActions)abstractImmutableCollection2).clickHandler;
                    if (clickHandler2 != null) {
                        clickHandler2.onUserClick(userId2);
                        break;
                    }
                }
                break;
            case 2:
                ChatListCell chatListCell3 = this.row;
                AbstractImmutableCollection abstractImmutableCollection3 = chatListCell3.cellState;
                if (abstractImmutableCollection3 != null) {
                    // CommunityRowRenderer stores the row's peer id in lastTapTime, so this passes
                    // the peer and not a time.
                    long peerId = chatListCell3.lastTapTime;
                    ((ClickActions)abstractImmutableCollection3).onPeerClick(peerId, false);
                    break;
                }
                break;
            default:
                ChatListCell chatListCell4 = this.row;
                AbstractImmutableCollection abstractImmutableCollection4 = chatListCell4.cellState;
                if (abstractImmutableCollection4 != null) {
                    long peerId2 = chatListCell4.lastTapTime;
                    ((ClickActions)abstractImmutableCollection4).onPeerClick(peerId2, true);
                    break;
                }
                break;
        }
    }
}
