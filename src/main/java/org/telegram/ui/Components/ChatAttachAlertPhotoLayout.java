package org.telegram.ui.Components;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.PhotoEntry;
import org.telegram.messenger.PhotoSendInfo;
import org.telegram.ui.Cells.PhotoAttachCell;

/**
 * The photo page of the attach sheet: the gallery's photos in a grid (and in a row list), of which
 * the user picks some to send. What is picked is kept for all pages alike: by media-store id, and in
 * the order picked.
 */
public class ChatAttachAlertPhotoLayout extends AttachAlert.AttachLayout {
    /** The picked entries by media-store id, and the ids in the order picked. */
    public static final HashMap<Object, Object> selectedPhotos = new HashMap<>();
    public static final ArrayList<Object> selectedPhotosOrder = new ArrayList<>();

    public final AttachAlert parentAlert;
    /** The gallery's entries, in the order the grid shows them. */
    public final ArrayList<PhotoEntry> entries = new ArrayList<>();
    public final ViewGroup gridView;
    public final ViewGroup listView;

    /** Whether the picked media are sent together as one album. */
    public static boolean r1;
    /** The attach sheet over the screen (obfuscated name), and what the photo viewer opened from this page asks about its photos. */
    public zh_2 b;
    public il i1;
    /** The picking of this page's photos: a tap on a cell picks or drops its photo. */
    public final PhotoAttachAdapter selection = new PhotoAttachAdapter(this) {
    };

    /** Whether the caption typed in the sheet goes with all picked media: when they go as one album. */
    public static boolean captionForAllMedia() {
        return r1;
    }

    public static boolean W() {
        return captionForAllMedia();
    }

    public ChatAttachAlertPhotoLayout(Context context, AttachAlert parentAlert) {
        super(context);
        this.parentAlert = parentAlert;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        gridView = grid;
        listView = new FrameLayout(context);
        addView(gridView);
        addView(listView);
    }

    /** Lists the device's images (MediaStore), newest first, in the grid; nothing is picked yet. */
    public void loadGallery() {
        entries.clear();
        gridView.removeAllViews();
        selectedPhotos.clear();
        selectedPhotosOrder.clear();
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                PhotoEntry entry = new PhotoEntry();
                entry.imageId = cursor.getInt(0);
                entry.path = cursor.getString(1);
                int index = entries.size();
                entries.add(entry);
                PhotoAttachCell cell = new PhotoAttachCell(getContext());
                cell.setTag(index);
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(entry.path, options));
                cell.addView(image);
                cell.setOnClickListener(v -> selection.selectItem(index, new PhotoSendInfo()));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = params.height = AndroidUtilities.dp(110);
                params.setMargins(AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2));
                gridView.addView(cell, params);
            }
        }
    }

    /** The entry at {@code index} of the grid, or null past its end. */
    public PhotoEntry getPhotoEntry(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    /** Whether {@code entry} can't be picked: one not picked yet, while the sheet takes no more. */
    public boolean isEntryDisabled(PhotoEntry entry) {
        return !selectedPhotos.containsKey(entry.imageId) && selectedPhotos.size() >= getMaxSelectedCount(this);
    }

    /** How many photos {@code layout}'s sheet lets the user pick; no limit when it sets none. */
    public static int getMaxSelectedCount(ChatAttachAlertPhotoLayout layout) {
        return layout.parentAlert.maxSelectedPhotos >= 0 ? layout.parentAlert.maxSelectedPhotos : Integer.MAX_VALUE;
    }

    /**
     * Picks {@code entry}, or drops it when it is picked. -1 when it was picked now; else its place
     * in the order before it was dropped. {@code index} is its place in the grid (-1: unknown).
     */
    public int toggleSelection(PhotoEntry entry, int index) {
        if (selectedPhotos.containsKey(entry.imageId)) {
            int position = selectedPhotosOrder.indexOf(entry.imageId);
            selectedPhotos.remove(entry.imageId);
            selectedPhotosOrder.remove((Object) entry.imageId);
            return position;
        }
        selectedPhotos.put(entry.imageId, entry);
        selectedPhotosOrder.add(entry.imageId);
        return -1;
    }

    /** Shows the picking again after it changed elsewhere (the photo viewer): the cells and the sheet's count. */
    public void updateSelectionState() {
        gridView.invalidate();
        listView.invalidate();
        parentAlert.updateCountButton(0);
    }
}
