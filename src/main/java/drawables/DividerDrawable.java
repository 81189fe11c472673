package drawables;

/** Another name of {@link ShadowDrawable}: a band that fades out; {@code direction} 2 fades downwards. */
public class DividerDrawable extends ShadowDrawable {

    public DividerDrawable(int direction) {
        super(direction);
    }
}
