package recorder;

/** How the photos of a collage are placed: how many sit side by side on each row. */
public class CollageLayout {
    public final int[] columns;

    public CollageLayout(int[] columns) {
        this.columns = columns;
    }
}
