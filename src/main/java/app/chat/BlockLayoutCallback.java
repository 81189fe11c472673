package app.chat;

import org.telegram.tgnet.tl.TL_iv;

/**
 * What a page editor's block rows ask of their page: their side spacing, an action picked on a
 * block, and turning a block into another block type.
 */
public interface BlockLayoutCallback {
    /** The left spacing of the block's row in pixels. */
    int leftSpacing(PageBlockNode block);

    /** The right spacing of the block's row in pixels. */
    int rightSpacing(PageBlockNode block);

    /** Runs the block action {@code action} on {@code block}. */
    void handleAction(PageBlockNode block, int action);

    /**
     * Turns {@code block} into {@code blockNew}; {@code s}-{@code e} is the selected text range,
     * {@code codeStyle} and {@code lang} the code-block options.
     */
    void updateBlock(PageBlockNode block, TL_iv.PageBlock blockNew, int s, int e, boolean codeStyle, boolean lang);
}
