package app.chat;

/** A media item of a page that a block node belongs to ({@link PageBlockNode#owner}). */
public final class AudioItem {
}
