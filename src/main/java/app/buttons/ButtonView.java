package app.buttons;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.yp;

import layout.LayoutHelper;

/**
 * A floating button of the dialog screen: its round face ({@link #source}) with a counter over its
 * top edge. A reversed button's counter brings a new number in from above.
 */
public class ButtonView extends FrameLayout {
    public MediaSource source;
    public boolean reversed;
    /** The counter over the face; it shows nothing at 0. */
    public final yp countView;

    public ButtonView(Context context, d6_2 theme) {
        super(context);
        countView = new yp(context, theme);
        addView(countView, LayoutHelper.createFrame(-1, 20, Gravity.TOP));
    }

    /** Shows {@code count} on the counter; 0 hides it. */
    public void setCount(int count, boolean animated) {
        countView.bringToFront();
        countView.setCount(count, animated);
    }

    /** Puts the face's icon in the accent colour, or back. */
    public void setActive(boolean active, boolean animated) {
        if (source != null) {
            source.active = active;
            source.refresh();
        }
    }

    /** Shows or hides the face and counter, fading them when {@code animated}. */
    public void setVisible(boolean visible, boolean animated) {
        float alpha = visible ? 1f : 0f;
        for (int i = 0; i < getChildCount(); i++) {
            if (animated) {
                getChildAt(i).animate().alpha(alpha).setDuration(200).start();
            } else {
                getChildAt(i).setAlpha(alpha);
            }
        }
    }
}
