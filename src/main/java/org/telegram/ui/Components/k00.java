/*
 * Builds a search field for a page of a sheet. It is a frame with a grey background rounded by
 * 20dp, holding one single-line text field that fills the frame.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A rounded search field of a sheet's page; {@code r} is its text field. */
public class k00 extends FrameLayout {
    public final EditText r;

    public k00(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(20), Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider)));
        r = new EditText(context);
        // Clears the text field's own background so the frame's rounded grey shows through behind
        // the text.
        r.setBackground(null);
        r.setSingleLine(true);
        r.setInputType(InputType.TYPE_CLASS_TEXT);
        r.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        r.setHint(LocaleController.getString(R.string.Search, null));
        r.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        // The 14dp side padding keeps the typed text and the hint away from the rounded ends;
        // there is no vertical padding, so the text field takes the frame's full height.
        r.setPadding(AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14), 0);
        addView(r, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
    }
}
