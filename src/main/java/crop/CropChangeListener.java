package crop;

/** Told of changes of a photo's crop area. */
public interface CropChangeListener {
    /** The crop changed; {@code reset}: it went back to the whole photo. */
    void onChange(boolean reset);

    /** The crop area moves: redraw. */
    void onUpdate();

    void onAspectLock(boolean locked);

    void onTapUp();
}
