/*
 * Edits one button of a button-row block in a page editor, found again by its index each time.
 * Each edit does nothing when the block is no longer a button row or the index falls outside the
 * list. Every change sits between the adapter's beginChange and endChange, and done closes the
 * adapter's menu.
 */
package app.chat;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;

/** The edits of the button {@code index} of the button row {@code node} of a page editor. */
public final class BlockAction implements ButtonActionHandler {
    public final AudioAdapter adapter;
    public final PageBlockNode node;
    /**
     * The button's position in the row's list, looked up on each call because removeButton can
     * shrink that list.
     */
    public final int index;

    public BlockAction(AudioAdapter adapter, PageBlockNode node, int index) {
        this.adapter = adapter;
        this.node = node;
        this.index = index;
    }

    /** The button, or null when the block no longer has it. */
    public TL_keyboard.PageButton getButton() {
        if (!(node.block instanceof TL_iv.pageBlockButtonRow)) {
            return null;
        }
        ArrayList<TL_keyboard.PageButton> buttons = ((TL_iv.pageBlockButtonRow) node.block).buttons;
        // For example, index 2 in a row of two buttons gives null, so every edit below is skipped.
        return index >= 0 && index < buttons.size() ? buttons.get(index) : null;
    }

    @Override
    public void setButtonType(TL_keyboard.InlineButtonType type) {
        TL_keyboard.PageButton button = getButton();
        if (button != null) {
            adapter.beginChange();
            button.type = type;
            adapter.endChange();
        }
    }

    @Override
    public void setLink(boolean link) {
        TL_keyboard.PageButton button = getButton();
        if (button != null) {
            adapter.beginChange();
            // A button without a style gets a new one, so the link flag can be set on it.
            if (button.style == null) {
                button.style = new TL_keyboard.RichButtonStyle();
            }
            button.style.link = link;
            adapter.endChange();
        }
    }

    /** Takes the button out of its row. */
    public void removeButton() {
        TL_keyboard.PageButton button = getButton();
        if (button != null) {
            adapter.beginChange();
            ((TL_iv.pageBlockButtonRow) node.block).buttons.remove(button);
            adapter.endChange();
        }
    }

    @Override
    public void done() {
        adapter.menuHelper.dismiss();
    }
}
