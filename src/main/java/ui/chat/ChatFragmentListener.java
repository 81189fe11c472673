/*
 * A swipe listener for a ChatFragment whose behaviour is chosen by the type given at construction.
 * Types 0 and 1 call the owner's onSwiped on every drag event and forward a release to
 * onSwipeUpdate. Any other type maps the drag distance onto the owner's dim view alpha and ignores
 * the release. The content offset is always read live from the owner.
 */
package ui.chat;

import org.telegram.ui.Components.SwipeHandler;

import swipe.SwipeCallback;
import swipe.SwipeInfo;

public final class ChatFragmentListener implements
        SwipeCallback,
        SwipeHandler
{
    public final int type;
    public final ChatFragment owner;

    public ChatFragmentListener(ChatFragment owner, int type)
    {
        this.type = type;
        this.owner = owner;
    }

    private void onSwipeStart(float cumulativeDistance, int direction)
    {

    }

    private void onSwipeUpdate(float cumulativeDistance, int dir)
    {

    }

    private void onSwipeEnd(float cumulativeDistance, int dir)
    {

    }

    @Override
    public int getContentOffset()
    {
        return owner.contentOffset;
    }

    @Override
    public void onDrag(int direction, float cumulativeDistance, float unused, SwipeInfo bridge)
    {
        switch (type)
        {
            case 0: {
                owner.onSwiped();
                break;
            }

            case 1: {
                owner.onSwiped();
                break;
            }

            default: {
                // setAlpha takes a value from 0 to 1, so the cumulative distance must already be
                // scaled into that range for the dim to fade sensibly.
                owner.dimView.setAlpha(cumulativeDistance);
                break;
            }
        }
    }

    @Override
    public void onRelease(float cumulativeDistance, int dir)
    {
        switch (type)
        {
            case 0: {
                onSwipeUpdate(cumulativeDistance, dir);
                break;
            }

            case 1: {
                onSwipeUpdate(cumulativeDistance, dir);
                break;
            }

            default: {
                break;
            }
        }
    }
}
