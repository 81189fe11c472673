/*
 * Tracks the download of one audio item for its owner adapter. On success it stores the document
 * in the item, sets state 2, updates a pageBlockAudio block's audio_id, drops the item from
 * owner.pendingLoads and refreshes the list. Progress updates the item and any visible AudioCell.
 * Cancellation sets state 3 and removes the cell from owner.cells. Each of these three paths ends
 * with owner.loader.onContentChanged(); the remaining callbacks do nothing.
 */
package app.chat;

import android.view.View;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;

public final class AudioLoadListener implements DownloadListener {

    public final AudioAdapter owner;

    public final AudioItem item;

    public final PageBlockNode cell;

    public AudioLoadListener(PageBlockNode cell, AudioItem item, AudioAdapter owner) {
        this.owner = owner;
        this.item = item;
        this.cell = cell;
    }

    @Override
    public void onAudioLoaded(TLRPC.Document document) {
        item.document = document;
        item.file = document;
        item.state = 2;
        // Only a pageBlockAudio block gets the new id; other block types are left as they are.
        if (cell.block instanceof TL_iv.pageBlockAudio) {
            ((TL_iv.pageBlockAudio) cell.block).audio_id = document.id;
        }
        owner.pendingLoads.remove(item);
        owner.listAdapter.update(false);
        owner.loader.onContentChanged();
    }

    @Override
    public void onLoadProgress(float p) {
        item.progress = p;
        final View view = owner.findViewFor(cell);
        if (view instanceof AudioCell) {
            final AudioCell ac = (AudioCell) view;
            // The cell shows loading until progress reaches 1.
            ac.setLoading(p < 1f);
            ac.invalidate();
        }
        owner.loader.onContentChanged();
    }

    @Override
    public void onCancelled() {
        item.state = 3;
        owner.pendingLoads.remove(item);

        final int index = owner.cells.indexOf(cell);
        // update(true) runs only if the cell was actually found in the list.
        if (index >= 0) {
            owner.cells.remove(index);
            owner.listAdapter.update(true);
        }
        owner.loader.onContentChanged();
    }

    @Override
    public void onDocumentLoaded(TLRPC.Document document) { }

    @Override
    public void onPhotoLoaded(TLRPC.Photo photo) { }

    @Override
    public void onThumbLoaded(TLRPC.Document document) { }

    @Override
    public void onPartProgress(int part, int total) { }
}
