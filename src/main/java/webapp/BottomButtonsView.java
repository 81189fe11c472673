package webapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import webbuttons.BottomButtonsState;

/**
 * The bar of a web app's bottom buttons ({@link #buttons}: main, secondary) as {@link #state}
 * says, on {@link #backgroundPaint}; {@link #onHeightChanged} runs when its height changes.
 */
public class BottomButtonsView extends LinearLayout {
    /** The bar's background colour. */
    public class ColorAnimator {
        public void setColor(int color, boolean animated) {
            backgroundPaint.setColor(color);
            invalidate();
        }
    }

    public BottomButtonsState state = new BottomButtonsState();
    public final BottomButton[] buttons;
    public final Paint backgroundPaint = new Paint();
    public final ColorAnimator colorAnimator = new ColorAnimator();
    public Runnable onHeightChanged;

    public BottomButtonsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        buttons = new BottomButton[]{new BottomButton(context), new BottomButton(context)};
        for (BottomButton button : buttons) {
            button.content.setVisibility(View.GONE);
            addView(button.content);
        }
    }

    /** The height of the buttons shown. */
    public int getTotalHeight() {
        int height = 0;
        for (BottomButton button : buttons) {
            if (button.content.getVisibility() == View.VISIBLE) {
                button.content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += button.content.getMeasuredHeight();
            }
        }
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        super.onDraw(canvas);
    }
}
