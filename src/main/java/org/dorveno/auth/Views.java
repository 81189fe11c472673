/*
 * Gives the wallet screens two static helpers under their own names; each passes its arguments, in
 * the same order, to a DorveNoViewUtils helper and adds nothing of its own.
 */
package org.dorveno.auth;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** {@link DorveNoViewUtils} under the name that the wallet screens use. */
public abstract class Views extends DorveNoViewUtils {

    /**
     * Returns whatever addViewAndCreateNext returns for the same container, view, params and
     * context.
     */
    public static TextView addAndCreateTextView(LinearLayout container, TextView view, LinearLayout.LayoutParams params, Context context) {
        return addViewAndCreateNext(container, view, params, context);
    }

    public static void setTextStyle(TextView textView, int colorKey, ThemeDelegate themeDelegate, int unit, float size) {
        applyThemedText(textView, colorKey, themeDelegate, unit, size);
    }
}
