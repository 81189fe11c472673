package org.telegram.ui;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.PhotoSendInfo;

/**
 * What the photo viewer asks of the place it was opened from about picking: how many items there
 * are, which are picked and in what order, and to pick or drop one.
 */
public abstract class PhotoSelectionProvider {
    /** How many items are picked. */
    public abstract int getCount();

    /** Whether items can be picked at all. */
    public abstract boolean hasSelection();

    /** The place in the picking order of item {@code index}; -1 when it is not picked. */
    public abstract int getItemPosition(int index);

    /** The keys of the picked items, in the order they were picked. */
    public abstract ArrayList getItems();

    /** Picks or drops item {@code index}, to be sent as {@code sendInfo} says; its place in the order, or -1. */
    public abstract int selectItem(int index, PhotoSendInfo sendInfo);

    /** The picking changed in the viewer: the place it came from shows it. */
    public abstract void onSelectionChanged();

    /** The picked items by key. */
    public abstract HashMap getSelectedItems();

    public abstract boolean isItemSelected(int index);
}
