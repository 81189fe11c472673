package browser;

/** A row that tells of one feature. */
public interface FeatureCell {
    void setText(CharSequence text);
}
