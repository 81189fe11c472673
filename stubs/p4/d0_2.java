package p4;

/**
 * Stands for media3-session's renamed MediaSessionImpl where the stub's tasks reach it: {@code e}
 * its handler, {@code n} the result for a controller, {@code s} a controller's call.
 */
public abstract class d0_2 {
    public sb.a_2 e;

    public abstract Object n(v caller);

    public abstract void s(v caller);
}
