package app.stickers;

/** Searches sticker sets. */
public class StickerSetSearch {
}
