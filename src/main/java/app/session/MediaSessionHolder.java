package app.session;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;

import java.util.List;

/** A playback session around its player. */
public class MediaSessionHolder {
    public final Player player;
    /** The controller whose command the player runs now; null between commands. */
    public PlaybackState2 currentController;

    /** The commands that follow are those of {@code controller}. */
    public void prepareFor(PlaybackState2 controller) {
        currentController = controller;
    }

    public MediaSessionHolder(Player player) {
        this.player = player;
    }

    /**
     * Puts the items on the player, starting at startIndex and startPositionMs (-1 and
     * {@link C#TIME_UNSET} start at the default), and returns the finished result.
     */
    public Object createPeriod(PlaybackState2 state, List items, int startIndex, long startPositionMs) {
        if (startIndex == C.INDEX_UNSET) {
            player.setMediaItems((List<MediaItem>) items, true);
        } else {
            player.setMediaItems((List<MediaItem>) items, startIndex, startPositionMs);
        }
        return Futures.immediateFuture(items);
    }
}
