package b3;

import androidx.media3.exoplayer.upstream.Loader;

/** Twin of Media3's Loader (a final class) for its constants: {@code e} is DONT_RETRY. */
public final class p_2 {
    public static final i_2 e = new i_2(Loader.DONT_RETRY);

    private p_2() {
    }
}
