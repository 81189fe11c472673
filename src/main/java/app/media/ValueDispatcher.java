package app.media;

import org.telegram.messenger.z10;

import app.playback.IntEvent;

/**
 * Holds a value of the player and hands its changes, as events, to {@link #listener} on the
 * looper of {@link #handler}; {@link #pendingUpdates} counts the events posted and not yet handed
 * over.
 */
public class ValueDispatcher {
    public final LooperHandler handler;
    public Object value;
    public int pendingUpdates;
    /** Told of each change, or null. */
    public z10<IntEvent> listener;

    public ValueDispatcher(LooperHandler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.handler.post(runnable);
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** Hands a posted event over (app.core.ActionTask kind 11). */
    public void deliver(IntEvent event) {
        pendingUpdates--;
        if (listener != null) {
            listener.a(event);
        }
    }
}
