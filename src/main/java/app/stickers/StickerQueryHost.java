package app.stickers;

/** Looks stickers up by a query. */
public class StickerQueryHost {
}
