package app.chat;

/** Told of the text that a caption row ({@link CaptionView}) now holds. */
public interface CaptionCallback {
    void onCaptionChanged(PageBlockNode node, String text);
}
