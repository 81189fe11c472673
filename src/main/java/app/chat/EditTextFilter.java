/*
 * While the owning EditText2 intercepts input, this filter passes inserted text to its
 * TextInputListener and leaves the field unchanged.
 */
package app.chat;

import android.text.InputFilter;
import android.text.Spanned;

public final class EditTextFilter implements InputFilter {

	public final EditText2 owner;

	public EditTextFilter(EditText2 owner) {
		this.owner = owner;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Returning null keeps the edit as typed, so the filter changes nothing unless
		// interception is on and not paused.
		if (!owner.interceptInput || owner.interceptPaused) {
			return null;
		}
		// typed text goes to the listener, the field itself keeps its content
		TextInputListener delegate = owner.textInputListener;
		// Only pure insertions of non-empty text are forwarded; replacements and deletions are
		// not.
		if (delegate != null && source != null && end > start && dstart == dend) {
			delegate.onComposingText(source.subSequence(start, end));
		}
		// For an insertion dstart equals dend, so this returns an empty sequence. For a deletion
		// it returns the text that would be removed. In both cases the field stays as it was.
		return dest.subSequence(dstart, dend);
	}
}
