package frames;

/** Stands for a renderer host: its session, if one runs. */
public final class HostHolder {
    public ActiveSession session;
}
