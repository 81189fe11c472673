package org.telegram.ui.Components;

import android.app.DatePickerDialog;
import android.content.Context;

import callbacks.PickerCallbackTask;

import java.util.Calendar;
import java.util.function.IntConsumer;

import listeners.ChangeListener;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Dialogs that screens show. */
public class AlertsHelper {

    /**
     * Shows a date picker set to today; the picked day reaches onPicked as the unix time of its
     * start in the local time zone.
     */
    public static void showPicker(Context context, ThemeDelegate resourcesProvider, PickerCallbackTask onPicked) {
        showDatePicker(context, Calendar.getInstance(), onPicked::run);
    }

    /**
     * Shows a date picker set to the day of {@code currentValue} (unix time); the picked day
     * reaches onPicked as the unix time of its start in the local time zone.
     */
    public static void showPicker(Context context, int currentValue, ChangeListener onPicked, ThemeDelegate resourcesProvider) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentValue * 1000L);
        showDatePicker(context, calendar, onPicked::run);
    }

    /** A date picker set to the day of {@code start}; the picked day's start goes to {@code onPicked} as unix time. */
    private static void showDatePicker(Context context, Calendar start, IntConsumer onPicked) {
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            onPicked.accept((int) (picked.getTimeInMillis() / 1000));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
    }
}
