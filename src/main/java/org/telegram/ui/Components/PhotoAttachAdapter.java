/*
 * Adapts the photo attach layout's selection to a PhotoSelectionProvider. The selection lives in
 * two static collections of ChatAttachAlertPhotoLayout: a map keyed by imageId and an order list
 * of those ids. Every adapter instance therefore reads and writes the same state. Positions become
 * PhotoEntry objects through layout.getPhotoEntry. selectItem toggles one entry, refreshes the
 * matching visible cells in both the list and the grid, then updates the alert's count button.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.PhotoEntry;
import org.telegram.messenger.PhotoSendInfo;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.PhotoSelectionProvider;

public abstract class PhotoAttachAdapter extends PhotoSelectionProvider {

    public final ChatAttachAlertPhotoLayout layout;

    public PhotoAttachAdapter(ChatAttachAlertPhotoLayout alertLayout) {
        super();

        layout = alertLayout;
    }

    @Override
    public final int getCount() {
        return ChatAttachAlertPhotoLayout.selectedPhotos.size();
    }

    @Override
    public final boolean hasSelection() {
        // Selection is off when the layout has no parent alert.
        return layout.parentAlert != null && layout.parentAlert.selectionEnabled;
    }

    @Override
    public final int getItemPosition(final int index) {
        final PhotoEntry entry = layout.getPhotoEntry(index);
        // -1 both for a missing entry and for an entry that is not in the order list.
        return entry == null ? -1 : ChatAttachAlertPhotoLayout.selectedPhotosOrder.indexOf(entry.imageId);
    }

    @Override
    public final ArrayList getItems() {
        return ChatAttachAlertPhotoLayout.selectedPhotosOrder;
    }

    @Override
    public final int selectItem(final int index, final PhotoSendInfo sender) {
        final ViewGroup gridView = layout.gridView;
        final ViewGroup listView = layout.listView;
        final AttachAlert alert = layout.parentAlert;

        // A negative maxSelectedPhotos means no limit; at the limit, only deselecting an already
        // selected item gets through.
        if (alert.maxSelectedPhotos >= 0 && ChatAttachAlertPhotoLayout.selectedPhotos.size() >= alert.maxSelectedPhotos && !isItemSelected(index)) {
            return -1;
        }

        PhotoEntry object;
        // Missing or disabled entries are rejected with -1.
        if ((object = layout.getPhotoEntry(index)) == null || layout.isEntryDisabled(object)) {
            return -1;
        }

        // Rejects adding a selection when one more would exceed getMaxSelectedCount(layout).
        if (!ChatAttachAlertPhotoLayout.selectedPhotos.containsKey(object.imageId) && ChatAttachAlertPhotoLayout.selectedPhotos.size() + 1 > ChatAttachAlertPhotoLayout.getMaxSelectedCount(layout)) {
            return -1;
        }

        boolean added;
        // A -1 result means the entry was added, and its number then becomes its place in the
        // order list. Any other result means it was removed, and that result is returned
        // unchanged.
        int photoIndex = layout.toggleSelection(object, -1);

        if (added = photoIndex == -1) {
            photoIndex = ChatAttachAlertPhotoLayout.selectedPhotosOrder.indexOf(object.imageId);
        } else {
            object.sendInfo = null;
        }

        // Send info is dropped on removal and attached only on addition.
        if (added) {
            object.sendInfo = sender;
        }

        // Only the one visible cell whose tag equals index is updated, and the loop stops at the
        // first match.
        int count = listView.getChildCount();

        View child;

        for (int i = 0; i < count; i++) {
            child = listView.getChildAt(i);

            if (child instanceof org.telegram.ui.Cells.PhotoAttachCell) {
                if ((Integer) child.getTag() == index) {
                    // Order numbers are shown only in a chat that allows ordering; otherwise -1 is
                    // passed in place of a number.
                    if (alert.baseFragment instanceof ChatActivity && alert.allowOrder) {
                        ((org.telegram.ui.Cells.PhotoAttachCell) child).setChecked(photoIndex, added, false);
                    } else {
                        ((org.telegram.ui.Cells.PhotoAttachCell) child).setChecked(-1, added, false);
                    }
                    break;
                }
            }
        }

        count = gridView.getChildCount();

        for (int i = 0; i < count; i++) {
            child = gridView.getChildAt(i);

            if (child instanceof org.telegram.ui.Cells.PhotoAttachCell) {
                if ((Integer) child.getTag() == index) {
                    if (alert.baseFragment instanceof ChatActivity && alert.allowOrder) {
                        ((org.telegram.ui.Cells.PhotoAttachCell) child).setChecked(photoIndex, added, false);
                    } else {
                        ((org.telegram.ui.Cells.PhotoAttachCell) child).setChecked(-1, added, false);
                    }
                    break;
                }
            }
        }
        // 1 after an addition, 2 after a removal.
        alert.updateCountButton(added ? 1 : 2);

        return photoIndex;
    }

    @Override
    public final void onSelectionChanged() {
        layout.updateSelectionState();
    }

    @Override
    public final HashMap getSelectedItems() {
        return ChatAttachAlertPhotoLayout.selectedPhotos;
    }

    @Override
    public final boolean isItemSelected(int index) {
        PhotoEntry object;
        return (object = layout.getPhotoEntry(index)) != null && ChatAttachAlertPhotoLayout.selectedPhotos.containsKey(object.imageId);
    }
}
