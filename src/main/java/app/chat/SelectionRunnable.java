/*
 * Moves the caret to position when run, but only if the text is at least position characters long,
 * a range is currently selected, and cell.j0 accepts the owner's animator together with start, end
 * and position.
 */
package app.chat;

import org.telegram.ui.Cells.f9_2;

public final class SelectionRunnable implements Runnable {

    public final f9_2 cell;

    public final SelectionHolder owner;

    public final EditText2 editText;

    public final int position;

    public final int start;

    public final int end;

    public SelectionRunnable(SelectionHolder holder, EditText2 editText, int position, f9_2 cell, int start, int end) {
        this.owner = holder;
        this.editText = editText;
        this.position = position;
        this.cell = cell;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        final SpringAnimator animatorRef = owner.animator;
        if (editText.length() >= position && editText.getSelectionStart() != editText.getSelectionEnd()) {
            if (cell.j0(animatorRef, start, end, position)) {
                // updatingSelection on the shared animator is true only while setSelection runs.
                animatorRef.updatingSelection = true;
                editText.setSelection(position);
                animatorRef.updatingSelection = false;
            }
        }
    }
}
