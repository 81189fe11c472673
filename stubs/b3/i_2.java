package b3;

import androidx.media3.exoplayer.upstream.Loader;

/** Twin of Media3's Loader.LoadErrorAction (a final class): the action {@code a} it stands for. */
public final class i_2 {
    public final Loader.LoadErrorAction a;

    public i_2(Loader.LoadErrorAction action) {
        a = action;
    }
}
