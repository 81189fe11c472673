package app.events;

import analytics.EventCollector;
import analytics.EventInfo;

/** Tells a listener of an event with one number ({@code kind} 26: a size); see DispatchTask kind 10. */
public final class SizeFactory implements EventCollector.Invocation {
    public final EventInfo eventInfo;
    public final int value;
    public final int kind;

    public SizeFactory(EventInfo eventInfo, int value, int kind) {
        this.eventInfo = eventInfo;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(EventCollector.Listener listener, int eventType) {
        switch (kind) {
            case 26:
                listener.onValue(eventInfo, eventType, value);
                break;
        }
    }
}
