/*
 * Adapts one edit callback to the whole TextInputListener interface: the field's Editable goes
 * straight to the consumer, and every query gets a fixed answer.
 */
package app.chat;

import android.text.Editable;

import java.util.function.Consumer;

/** Hands each edit of a page editor's field ({@link EditText2#listener}) to {@code onEdited}; the field's other events need nothing here. */
public final class TextEditListener implements TextInputListener {
    private final Consumer<Editable> onEdited;

    public TextEditListener(Consumer<Editable> onEdited) {
        this.onEdited = onEdited;
    }

    @Override
    public void onTextEdited(Editable editable) {
        // The consumer gets the field's own Editable, not a copy, so TextBlockView takes its text
        // with toString at once.
        onEdited.accept(editable);
    }

    @Override
    public void onAttached(EditText2 view) {
    }

    @Override
    public void onDetached(EditText2 view) {
    }

    @Override
    public void onSelectionChanged(EditText2 view, int selStart, int selEnd) {
    }

    @Override
    public void onScrolled(int scrollX, int scrollY) {
    }

    @Override
    public boolean isSuggesting() {
        return false;
    }

    @Override
    public void onComposingText(CharSequence text) {
    }

    @Override
    public boolean onKeyBack(boolean isTyping) {
        return false;
    }

    @Override
    public void onCleared() {
    }

    @Override
    public boolean canSelect(EditText2 editText) {
        // Selection is allowed whether or not the field is enabled, so the text of a locked block
        // can still be selected.
        return true;
    }

    @Override
    public boolean canEdit(EditText2 editText) {
        // Editing follows the field's enabled state, which TextBlockView.bind turns off for a
        // locked block.
        return editText.isEnabled();
    }
}
