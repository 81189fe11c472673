package org.telegram.ui.Components;

/** Gets the date picked in a picker, as unix time of that day's start, for the picker's account. */
public interface PickerCallback {
    void onPicked(int account, int date);
}
