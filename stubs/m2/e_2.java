package m2;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Stands for media3's DefaultAnalyticsCollector, as far as the app's merged audio event dispatch
 * uses it: {@code U} stamps an event with the time, {@code V} sends it to the listeners.
 */
public final class e_2 {
    /** Stands for media3's AnalyticsListener, the receiver of the events. */
    public interface Listener {
        void onAudioInputFormatChanged(a_2 eventTime, e2.v format, l2.e_2 decoderReuseEvaluation);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public a_2 U() {
        return new a_2(SystemClock.elapsedRealtime());
    }

    /** Sends {@code event} to every listener; {@code eventFlag} names the kind of event. */
    public void V(a_2 eventTime, int eventFlag, c_2 event) {
        for (Listener listener : listeners) {
            event.invoke(listener);
        }
    }
}
