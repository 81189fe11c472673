/*
 * Callbacks that receive an EditText2 or its text for attach, detach, edits, selection, scrolling,
 * composing text, back key and clearing, plus queries that gate selecting and editing.
 */
package app.chat;

import android.text.Editable;

public interface TextInputListener {

    void onAttached(EditText2 view);

    void onDetached(EditText2 view);

    void onTextEdited(Editable editable);

    void onSelectionChanged(EditText2 view, int selStart, int selEnd);
    void onScrolled(int scrollX, int scrollY);

    boolean isSuggesting();

    void onComposingText(CharSequence text);

    boolean onKeyBack(boolean isTyping);

    void onCleared();

    boolean canSelect(EditText2 editText);

    boolean canEdit(EditText2 editText);
}
