package org.telegram.ui.Components;

import android.app.Activity;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Shows the app's ready-made alerts. */
public class AlertsCreator {

    /**
     * Shows {@code title} and {@code text} with an OK button over {@code fragment}; null when there
     * is no fragment or it has no activity to show on. The dialog keeps the app's colours, whatever
     * {@code delegate} is.
     */
    public static AlertDialog showSimpleAlert(BaseFragment fragment, String title, String text, ThemeDelegate delegate) {
        Activity activity = fragment != null ? fragment.getParentActivity() : null;
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.alertDialog.title = title;
        builder.alertDialog.U = text;
        builder.setPositiveButton(activity.getString(android.R.string.ok), null);
        return builder.show();
    }

    public static AlertDialog r0(BaseFragment fragment, String title, String text, ThemeDelegate delegate) {
        return showSimpleAlert(fragment, title, text, delegate);
    }
}
