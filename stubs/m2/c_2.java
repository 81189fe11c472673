package m2;

/**
 * Stands for a media3 analytics event sent to the collector's listeners, chosen by kind. Kind 18:
 * the input format of the audio renderer changed ({@code first} the format, {@code second} the
 * decoder reuse evaluation).
 */
public final class c_2 {
    public final a_2 eventTime;
    public final Object first;
    public final Object second;
    public final int kind;

    public c_2(a_2 eventTime, Object first, Object second, int kind) {
        this.eventTime = eventTime;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public void invoke(e_2.Listener listener) {
        switch (kind) {
            case 18:
                listener.onAudioInputFormatChanged(eventTime, (e2.v) first, (l2.e_2) second);
                break;
        }
    }
}
