package org.telegram.ui.Cells;

/** What a message cell asks of the screen that shows it. */
public interface MessageListener {
    /** The "open page" button of a message that is one part of a longer page. */
    void onOpenPage(ChatCell cell);

    /** Whether the cell's part of {@code type} (7: the open-page button) is to be highlighted now. */
    boolean shouldHighlight(ChatCell cell, int type);

    /** Whether the audio blocks of the cell's message show their menu button. */
    boolean isAudioMenuAvailable(ChatCell cell);

    /** The menu button of an audio block ({@code blockTag}: the block's index) was tapped. */
    void onAudioMenuClick(ChatCell cell, org.telegram.tgnet.TLRPC.Document document, int blockTag);

    /** Whether the document blocks of the cell's message show their menu button. */
    boolean isDocumentMenuEnabled(ChatCell cell);

    /** The menu button of a document block ({@code blockIndex}: the block's index) was tapped. */
    void onDocumentMenuClick(ChatCell cell, org.telegram.tgnet.TLRPC.Document document, int blockIndex);
}
