package org.telegram.ui.Components;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import app.callbacks.EmulateSendCallback;
import app.pelnerio.android.R;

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

    /**
     * Shows the signed-in accounts to pick one, the account of user {@code currentUserId} checked
     * (-1: none); the picked account goes to {@code callback}.
     */
    public static void showAccountDialog(android.app.Activity activity, long currentUserId, org.telegram.ui.AccountSelectCallback callback, ThemeDelegate resourcesProvider) {
        if (activity == null) {
            return;
        }
        java.util.ArrayList<Integer> accounts = new java.util.ArrayList<>();
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        int checked = -1;
        for (int a = 0; a < org.telegram.messenger.UserConfig.MAX_ACCOUNT_COUNT; a++) {
            org.telegram.messenger.UserConfig config = org.telegram.messenger.UserConfig.getInstance(a);
            org.telegram.tgnet.TLRPC.User user = config.isClientActivated() ? config.getCurrentUser() : null;
            if (user == null) {
                continue;
            }
            if (user.id == currentUserId) {
                checked = accounts.size();
            }
            accounts.add(a);
            names.add(org.telegram.messenger.UserObject.getUserName(user));
        }
        new android.app.AlertDialog.Builder(activity)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onAccountSelected(accounts.get(which));
                })
                .show();
    }

    /** Hears the time picked for a scheduled send. */
    public interface ScheduleDelegate {
        void didSelectDate(boolean notify, int scheduleDate);
    }

    /**
     * Asks for a day and then a time to send at in the dialog {@code dialogId}; the picked moment
     * reaches {@code delegate} as unix time, to be sent with a notification.
     */
    public static void showScheduleAlert(Context context, long dialogId, ScheduleDelegate delegate, ThemeDelegate resourcesProvider) {
        showDatePicker(context, Calendar.getInstance(), dayStart -> {
            Calendar now = Calendar.getInstance();
            new android.app.TimePickerDialog(context, (view, hourOfDay, minute) ->
                    delegate.didSelectDate(true, dayStart + hourOfDay * 3600 + minute * 60),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });
    }

    /**
     * Asks how to open the link {@code url}: here ({@code onChoice} is handed null) or in another
     * app (it is handed the link). {@code resourcesProvider} and {@code inApp} aside.
     */
    public static void showOpenLinkAlert(Activity activity, ThemeDelegate resourcesProvider, String url, boolean inApp, EmulateSendCallback onChoice) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.OpenLinkTitle)
                .setMessage(url)
                .setPositiveButton(R.string.OpenLinkHere, (dialog, which) -> onChoice.a(null))
                .setNeutralButton(R.string.OpenInBrowser, (dialog, which) -> onChoice.a(url))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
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
