package frames;

/** Stands for what one render of a frame renderer gives: its pixel data. */
public final class RenderResult {
    public final Object data;

    public RenderResult(Object data) {
        this.data = data;
    }
}
