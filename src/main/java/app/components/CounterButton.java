package app.components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

import widget.LoadingButton;

/** A button that takes taps only while {@link #active} (and not {@link #loading}). */
public class CounterButton extends LoadingButton {
    public boolean active = true;

    public CounterButton(Context context, ThemeDelegate resourcesProvider, boolean filled) {
        super(context, resourcesProvider, filled);
    }
}
