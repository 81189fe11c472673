package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.Components.MessageCell;

/**
 * A view that plays one animation ({@link #setMessageCell}) centred in itself. Animations that it
 * replaced wait in {@link #pendingCells} until ViewRefreshTask releases them; a refresh is posted
 * once while {@link #refreshScheduled} is set.
 */
public class MessageListView extends View {
    public final ArrayList<MessageCell> pendingCells = new ArrayList<>();
    public boolean refreshScheduled;
    public MessageCell messageCell;

    public MessageListView(Context context) {
        super(context);
    }

    /** Shows {@code cell}; the one shown before waits in {@link #pendingCells}. */
    public void setMessageCell(MessageCell cell) {
        if (messageCell != null && messageCell != cell) {
            pendingCells.add(messageCell);
        }
        messageCell = cell;
        if (cell != null) {
            cell.attachTo(this);
        }
        updateLayout();
    }

    /** Centres the animation at its own size in this view. */
    public void updateLayout() {
        if (messageCell != null) {
            int left = (getWidth() - messageCell.getIntrinsicWidth()) / 2;
            int top = (getHeight() - messageCell.getIntrinsicHeight()) / 2;
            messageCell.setBounds(left, top, left + messageCell.getIntrinsicWidth(), top + messageCell.getIntrinsicHeight());
        }
    }

    /** Plays the animation while the view is shown and stops it when it is not. */
    public void checkAnimations() {
        if (messageCell == null) {
            return;
        }
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            messageCell.start();
        } else {
            messageCell.stop();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (messageCell != null) {
            messageCell.draw(canvas);
        }
    }
}
