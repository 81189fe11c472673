package vision;

/** Stands for ML Kit's image label: what the image shows and how sure the labeler is (its index is not kept: nothing reads it). */
public final class ImageLabel {
    public final String text;
    public final float confidence;

    public ImageLabel(String text, float confidence, int index) {
        this.text = text;
        this.confidence = confidence;
    }
}
