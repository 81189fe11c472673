package app.chat;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextWatcher;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * The editing field of a page block: it reports its edits to {@link #listener}
 * ({@link EditTextWatcher}), can hand typed text to {@link #textInputListener} instead of taking
 * it ({@link EditTextFilter}), offers only paste while empty ({@link PasteOnlyActionModeCallback}),
 * and its text can be replaced without telling its watchers.
 */
public class EditText2 extends EditTextBoldCursor {
    private final ArrayList<TextWatcher> watchers = new ArrayList<>();
    /** Told of the field's edits, selection and keys; null while none. */
    public TextInputListener listener;
    /** Gets what is typed while {@link #interceptInput} is set. */
    public TextInputListener textInputListener;
    /** Set while the field changes its own text, so that its watcher does not report it. */
    public boolean ignoreChanges;
    /** Whether links in the text are marked as it is edited, in the colours of {@link #spanOptions}. */
    public boolean spansEnabled;
    public ThemeDelegate spanOptions;
    /** Any of these keeps line breaks in the text; with none, a typed line break leaves the field. */
    public boolean multiline;
    public boolean allowNewLines;
    public boolean keepLineBreaks;
    /** When characters were last deleted (uptime ms). */
    public long lastDeleteTime;
    /** Whether the text changed since it was last set. */
    public boolean textChanged;
    /** Typed text goes to {@link #textInputListener} and the field keeps its content. */
    public boolean interceptInput;
    /** Lets typed text into the field for now though {@link #interceptInput} is set. */
    public boolean interceptPaused;
    /** The input type to set once the field has settled ({@link #setInputTypeDelayed}); -1 for none. */
    public int pendingInputType = -1;
    /** When {@link #setInputTypeDelayed} was last called (uptime ms). */
    public long inputTypeChangedAt;

    /** While set, the field's text cannot be changed, by typing or by code. */
    public boolean locked;
    private final InputFilter lockFilter = (source, start, end, dest, dstart, dend) -> dest.subSequence(dstart, dend);

    /** Locks or unlocks the field's text. */
    public void setLocked(boolean locked) {
        if (this.locked == locked) {
            return;
        }
        this.locked = locked;
        InputFilter[] filters = getFilters();
        InputFilter[] changed;
        if (locked) {
            changed = new InputFilter[filters.length + 1];
            changed[0] = lockFilter;
            System.arraycopy(filters, 0, changed, 1, filters.length);
        } else {
            java.util.ArrayList<InputFilter> kept = new java.util.ArrayList<>();
            for (InputFilter filter : filters) {
                if (filter != lockFilter) {
                    kept.add(filter);
                }
            }
            changed = kept.toArray(new InputFilter[0]);
        }
        setFilters(changed);
    }

    public EditText2(Context context) {
        this(context, null);
    }

    /** A field in the colours of {@code colors} (the app's theme when null). */
    public EditText2(Context context, ThemeDelegate colors) {
        super(context);
        spanOptions = colors;
        addTextChangedListener(new EditTextWatcher(this));
        setFilters(new InputFilter[]{new EditTextFilter(this)});
        setCustomInsertionActionModeCallback(new PasteOnlyActionModeCallback(this));
        refreshColors();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        if (watchers != null) {
            watchers.add(watcher);
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        watchers.remove(watcher);
    }

    /** Sets the text while the watchers are detached, so none of them hears of the change. */
    public void setTextSilently(CharSequence text) {
        ArrayList<TextWatcher> detached = new ArrayList<>(watchers);
        for (TextWatcher watcher : detached) {
            super.removeTextChangedListener(watcher);
        }
        setText(text);
        for (TextWatcher watcher : detached) {
            super.addTextChangedListener(watcher);
        }
    }

    /** After a silent set: the text counts as unchanged, the caret goes to its end. */
    public void afterTextSet() {
        textChanged = false;
        setSelection(length());
    }

    /** The text changed: the field is measured again for its new lines. */
    public void onTextUpdated() {
        requestLayout();
    }

    /** Sets the input type once the field has kept it for half a second ({@link DelayedInputTask}). */
    public void setInputTypeDelayed(int type) {
        pendingInputType = type;
        inputTypeChangedAt = SystemClock.uptimeMillis();
        removeCallbacks(inputTypeTask);
        postDelayed(inputTypeTask, 500);
    }

    private final DelayedInputTask inputTypeTask = new DelayedInputTask(this, 0);

    /** Paints the field in the colours of the theme; while the theme is changing, once it is over. */
    public void updateColors() {
        post(new DelayedInputTask(this, 1));
    }

    /** Paints the field in the colours of {@link #spanOptions} (the app's theme when none). */
    public void refreshColors() {
        setTextColor(Theme.getColor(spanOptions, Theme.key_windowBackgroundWhiteBlackText));
        setHintTextColor(Theme.getColor(spanOptions, Theme.key_hintText));
        setCursorColor(Theme.getColor(spanOptions, Theme.key_accent));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (listener != null) {
            listener.onSelectionChanged(this, selStart, selEnd);
        }
    }
}
