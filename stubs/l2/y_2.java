package l2;

/** Stands for a media3 ListenerSet event of the player, chosen by kind. Kind 1: whether silence is skipped. */
public final class y_2 {
    public final int kind;
    public final boolean value;

    public y_2(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    public void invoke(j0_2.Listener listener) {
        switch (kind) {
            case 1:
                listener.onSkipSilenceEnabledChanged(value);
                break;
        }
    }
}
