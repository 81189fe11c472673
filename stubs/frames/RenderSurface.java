package frames;

/** Stands for the surface a frame renderer draws into: its native handle. */
public final class RenderSurface {
    public Object handle;
}
