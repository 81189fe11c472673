package analytics;

import android.os.SystemClock;

import listeners.ListenerSet;

/** Hands a player's events to its listeners, each event with the time it happened. */
public class EventCollector {
    /** Told of the player's events. */
    public interface Listener {
        /** An event of the type that carries one number. */
        void onValue(EventInfo eventInfo, int eventType, int value);
    }

    /** How an event is told to one listener. */
    public interface Invocation {
        void invoke(Listener listener, int eventType);
    }

    public final ListenerSet<Listener> listeners = new ListenerSet<>();

    /** The time of an event that happens now. */
    public EventInfo currentEventInfo() {
        return new EventInfo(SystemClock.elapsedRealtime());
    }

    /** Tells every listener of the event of that type. */
    public void dispatchEvent(EventInfo eventInfo, int eventType, Invocation invocation) {
        for (Listener listener : listeners) {
            invocation.invoke(listener, eventType);
        }
    }
}
