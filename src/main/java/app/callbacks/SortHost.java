package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Where the sort menu of a gift list opens: over {@link #context} (the list's view group), in the
 * colours of {@link #anchor}, at {@link #offsetView} (the sort button).
 */
public class SortHost {
    public final ViewGroup context;
    public final ThemeDelegate anchor;
    public final View offsetView;

    public SortHost(ViewGroup context, ThemeDelegate anchor, View offsetView) {
        this.context = context;
        this.anchor = anchor;
        this.offsetView = offsetView;
    }
}
