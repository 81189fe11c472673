/*
 * All of the setup happens in the constructor, which adds no state or methods, so apart from these
 * settings the field behaves like its parent.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * The comment field of a send confirmation: a borderless multi-line field whose cursor takes the
 * accent colour.
 */
public final class CommentEditText extends EditTextBoldCursor {

    public CommentEditText(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        setBackground(null);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        // The multi-line flag lets the comment span lines, and sentence capitalisation starts each
        // sentence with a capital.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The colour is read once from the theme here, so a later theme change does not recolour
        // the cursor.
        setCursorColor(Theme.getColor(Theme.key_accent, resourcesProvider));
        setCursorSize(AndroidUtilities.dp(20.0F));
        setCursorWidth(1.5F);
    }
}
