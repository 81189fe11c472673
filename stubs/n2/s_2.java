package n2;

/** Stands for media3's AudioRendererEventListener.EventDispatcher: {@code c} is the listener it posts events to. */
public final class s_2 {
    public final t_2 c;

    public s_2(t_2 listener) {
        this.c = listener;
    }
}
