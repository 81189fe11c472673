package playlists;

import holders.CallbackHolder;

/** Stands for an HLS playlist loader: the holder of the source it loads for. */
public final class PlaylistLoader {
    public final CallbackHolder callback;

    public PlaylistLoader(CallbackHolder callback) {
        this.callback = callback;
    }
}
