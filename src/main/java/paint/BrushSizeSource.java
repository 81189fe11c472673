package paint;

/** The size of the painting brush, read and set. */
public interface BrushSizeSource {
    float get();

    void setBrushSize(float size);
}
