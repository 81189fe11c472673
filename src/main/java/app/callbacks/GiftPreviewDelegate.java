package app.callbacks;

/** Told of what happens in a gift's preview sheet; the preview keeps it for the sheet that opened it. */
public interface GiftPreviewDelegate {
}
