package app.callbacks;

/** {@link GiftsSelectedCallback} under the name {@link GiftOptionsSheet} takes it by. */
public interface GiftSelectionCallback extends GiftsSelectedCallback {
}
