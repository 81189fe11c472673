package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The button of a {@link BulletinLayout}: its label and what a tap on it runs. */
public class BulletinButton extends TextView {
    /** Run when the button is tapped; the bulletin hides after. */
    public Runnable action;

    /** {@code bold}: the label is drawn bold. */
    public BulletinButton(Context context, ThemeDelegate resourcesProvider, boolean bold) {
        super(context);
        setTextColor(Theme.getColor(Theme.accentKey, resourcesProvider));
        if (bold) {
            setTypeface(org.telegram.messenger.AndroidUtilities.bold());
        }
    }

    public void setLabel(CharSequence label) {
        setText(label);
    }
}
