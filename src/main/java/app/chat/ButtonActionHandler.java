package app.chat;

import org.telegram.tgnet.tl.TL_keyboard;

/** Edits one button of a page's button row. */
public interface ButtonActionHandler {
    /** Makes a press of the button do {@code type}. */
    void setButtonType(TL_keyboard.InlineButtonType type);

    /** Draws the button as a link ({@code link}) or as a button. */
    void setLink(boolean link);

    /** Ends the editing of the button. */
    void done();
}
