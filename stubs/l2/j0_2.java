package l2;

import java.util.ArrayList;

/**
 * Stands for media3's ExoPlayerImpl (package-private in the library), as far as the audio event
 * dispatch reads it: {@code d0} is whether silence is skipped, {@code m} the player's listeners,
 * {@code s} its analytics collector.
 */
public final class j0_2 {
    /** Stands for media3's Player.Listener, the event the dispatch sends. */
    public interface Listener {
        void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);
    }

    /** Stands for media3's ListenerSet: {@code e} sends an event to every listener. */
    public static final class Listeners {
        public final ArrayList<Listener> listeners = new ArrayList<>();

        public void e(int eventFlag, y_2 event) {
            for (Listener listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public boolean d0;
    public final Listeners m = new Listeners();
    /** The player's analytics collector. */
    public final m2.e_2 s = new m2.e_2();
}
