/*
 * Routes a search field's editor action to the handler chosen by kind; only kind 4 has a handler,
 * so any other kind does nothing.
 */
package widgets;

import android.view.KeyEvent;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ActionBarSearchLayout;

/** The keyboard's action key in a search field: kind 4 the search action bar's field. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public SearchEditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 4:
                ActionBarSearchLayout.onSearchEditorAction((ActionBarSearchLayout) target, actionId, event);
                break;
        }
        // Returning false leaves the action unconsumed, so the field's own default handling of the
        // key still runs after the handler.
        return false;
    }
}
