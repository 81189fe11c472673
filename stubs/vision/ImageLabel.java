package vision;

/** Stands for ML Kit's image label: what the image shows, how sure the labeler is, and its index. */
public final class ImageLabel {
    public final String text;
    public final float confidence;
    public final int index;

    public ImageLabel(String text, float confidence, int index) {
        this.text = text;
        this.confidence = confidence;
        this.index = index;
    }
}
