package org.telegram.ui.Wallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.tgnet.tl.TL_wallet;

import overlay.OverlayHost;

/**
 * Lifts an NFT of the wallet home's list after a long press and moves it with the finger, drawn
 * over the screen; where it is let go over another NFT it takes that one's place in the order.
 */
public class NftDragHelper extends View implements RecyclerView.OnItemTouchListener {
    public final WalletFragment fragment;
    public final FragmentCardView cardView;
    public final OverlayHost host;
    /** What the home hands in besides; it hands nothing. */
    public final Object extra;
    public boolean dragging;
    private NftLoader loader;
    private NftCell cell;
    private RecyclerView list;
    private Bitmap image;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] location = new int[2];
    private final int[] locationOfThis = new int[2];
    private float x;
    private float y;
    private float grabX;
    private float grabY;

    public NftDragHelper(WalletFragment fragment, FragmentCardView cardView, OverlayHost host, Object extra) {
        super(host.container.getContext());
        this.fragment = fragment;
        this.cardView = cardView;
        this.host = host;
        this.extra = extra;
        paint.setAlpha(0xE6);
    }

    public void setLoader(NftLoader loader) {
        this.loader = loader;
    }

    /** Lifts {@code cell}: from now on the list's touches move it until the finger is lifted. */
    public void startDrag(NftCell cell) {
        if (dragging || !(cell.getParent() instanceof RecyclerView) || cell.getWidth() <= 0 || cell.getHeight() <= 0) {
            return;
        }
        this.cell = cell;
        list = (RecyclerView) cell.getParent();
        image = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(image));
        cell.getLocationInWindow(location);
        getLocationInWindow(locationOfThis);
        x = location[0] - locationOfThis[0];
        y = location[1] - locationOfThis[1];
        grabX = Float.NaN;
        dragging = true;
        cell.setAlpha(0.3F);
        list.addOnItemTouchListener(this);
        invalidate();
    }

    /** Drops a drag in progress where it is, without reordering. */
    public void release() {
        if (list != null) {
            list.removeOnItemTouchListener(this);
        }
        if (cell != null) {
            cell.setAlpha(1.0F);
        }
        dragging = false;
        cell = null;
        list = null;
        image = null;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        recyclerView.getLocationInWindow(location);
        getLocationInWindow(locationOfThis);
        float touchX = event.getX() + location[0] - locationOfThis[0];
        float touchY = event.getY() + location[1] - locationOfThis[1];
        if (Float.isNaN(grabX)) {
            grabX = touchX - x;
            grabY = touchY - y;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                x = touchX - grabX;
                y = touchY - grabY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                View target = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (target instanceof NftCell && target != cell) {
                    move(cell.item, ((NftCell) target).item);
                }
                release();
                break;
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    /** Puts {@code item} where {@code before} is in the loader's order and tells the loader's listeners. */
    private void move(Object item, Object before) {
        if (loader == null) {
            return;
        }
        int to = loader.items.indexOf(before);
        if (to < 0 || !loader.items.remove(item)) {
            return;
        }
        loader.items.add(to, (TL_wallet.nftItem) item);
        for (Runnable listener : loader.listeners) {
            listener.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dragging && image != null) {
            canvas.drawBitmap(image, x, y, paint);
        }
    }
}
