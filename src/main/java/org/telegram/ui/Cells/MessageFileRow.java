package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RoundCheckBox;

import layout.LayoutHelper;

/**
 * A list row of a message's file: its name, and under it ({@link #r}) its size, with a check box
 * at the right for whether the message is selected; the row can be highlighted.
 */
public class MessageFileRow extends FrameLayout {
    private final TextView nameView;
    public final TextView r;
    private final RoundCheckBox checkBox;
    private final Paint highlightPaint = new Paint();
    private MessageObject message;

    public MessageFileRow(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setWillNotDraw(false);
        highlightPaint.setColor(Theme.getColor(Theme.key_listSelector, resourcesProvider));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(16);
        nameView.setSingleLine(true);
        nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        texts.addView(nameView);
        r = new TextView(context);
        r.setTextSize(13);
        r.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        texts.addView(r);
        addView(texts, LayoutHelper.createFrame(-1, -2, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 8, 56, 8));
        checkBox = new RoundCheckBox(24, context, resourcesProvider);
        addView(checkBox, LayoutHelper.createFrame(24, 24, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
    }

    public MessageObject getMessage() {
        return message;
    }

    /** Shows {@code messageObject}'s file. */
    protected void setMessage(MessageObject messageObject) {
        message = messageObject;
        nameView.setText(FileLoader.getDocumentFileName(messageObject.getDocument()));
        r.setText(messageObject.getDocument() != null ? AndroidUtilities.formatFileSize(messageObject.getDocument().size, false, false) : "");
    }

    /** Checks or unchecks the row's check box. */
    protected void setChecked(boolean checked, boolean animated) {
        checkBox.a(checked, animated);
    }

    /**
     * {@code progress} (0 to 1) moved a frame's step toward {@code highlighted}, redrawing until it
     * is there, after the highlight was drawn at {@code progress}.
     */
    protected float drawHighlight(Canvas canvas, boolean highlighted, float progress) {
        if (progress > 0) {
            int alpha = highlightPaint.getAlpha();
            highlightPaint.setAlpha((int) (alpha * progress));
            canvas.drawRect(0, 0, getWidth(), getHeight(), highlightPaint);
            highlightPaint.setAlpha(alpha);
        }
        float target = highlighted ? 1f : 0f;
        if (progress != target) {
            progress = target > progress ? Math.min(target, progress + 0.1f) : Math.max(target, progress - 0.1f);
            invalidate();
        }
        return progress;
    }
}
