package widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import org.telegram.ui.ActionBar.ActionBarSearchLayout;
import org.telegram.ui.Components.EditTextBoldCursor;

/** The text field of a search field: one line that the user types what to look for into. */
public class SearchEditText extends EditTextBoldCursor {
    /** Whose field this is: kind 4 the search action bar's ({@code owner} an ActionBarSearchLayout); -1 none. */
    public final int kind;
    public final Object owner;

    public SearchEditText(Context context) {
        super(context);
        setSingleLine(true);
        kind = -1;
        owner = null;
    }

    public SearchEditText(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    /** In the search action bar's field, backspace on an empty text removes the caption before it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (kind == 4 && keyCode == KeyEvent.KEYCODE_DEL && length() == 0) {
            ActionBarSearchLayout actionBar = (ActionBarSearchLayout) owner;
            if (actionBar.searchCaption.getVisibility() == View.VISIBLE) {
                actionBar.refreshSearchCaption();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
