package app.stories;

import app.animation.GroupItem;

/** Holds a player that plays while its view is attached. */
public class PlaybackHost {
    /** The player, paused while the view is detached. */
    public final GroupItem.Player player;

    public PlaybackHost(GroupItem.Player player) {
        this.player = player;
    }
}
