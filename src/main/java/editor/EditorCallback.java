package editor;

import app.chat.AudioAdapter;
import app.chat.TextBlockView;

/** Receives the text that an input dialog returns; {@link #kind} picks what is done with it. */
public final class EditorCallback {
    public final Object owner;
    public final int kind;

    public EditorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Hands over the entered text. */
    public void onText(String text) {
        switch (kind) {
            // The text becomes the text of the page's action block.
            case 16: {
                AudioAdapter page = (AudioAdapter) owner;
                if (page.actionBlock != null) {
                    TextBlockView.setBlockText(page.actionBlock.block, text);
                    page.refreshBlock(page.actionBlock);
                }
                break;
            }
        }
    }
}
