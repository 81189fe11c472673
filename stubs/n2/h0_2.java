package n2;

import java.util.concurrent.ExecutorService;

/**
 * Stands for media3's DefaultAudioSink, as far as the app's merged release task reads it: the
 * executor that releases audio tracks off the player's thread ({@code u}, null while no release
 * is pending), the lock guarding it ({@code t}) and the number of pending releases ({@code v}).
 */
public final class h0_2 {
    public static final Object t = new Object();
    public static ExecutorService u;
    public static int v;

    private h0_2() {
    }
}
