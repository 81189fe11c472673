package org.telegram.ui.Components;

import android.app.DatePickerDialog;
import android.content.Context;

import callbacks.PickerCallbackTask;

import java.util.Calendar;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Dialogs that screens show. */
public class AlertsHelper {

    /**
     * Shows a date picker set to today; the picked day reaches onPicked as the unix time of its
     * start in the local time zone.
     */
    public static void showPicker(Context context, ThemeDelegate resourcesProvider, PickerCallbackTask onPicked) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            onPicked.run((int) (picked.getTimeInMillis() / 1000));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
