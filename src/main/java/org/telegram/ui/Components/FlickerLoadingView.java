package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Placeholder rows for content that is loading, with a lighter band sweeping over them. The view
 * type says what the rows look like; {@link #TYPE_MENU_ROW} is a popup menu row (a title and a
 * shorter second line).
 */
public class FlickerLoadingView extends View {
    public static final int TYPE_MENU_ROW = 31;
    private static final long SWEEP_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private final LinearGradient gradient;
    private int viewType = TYPE_MENU_ROW;
    private boolean singleCell;

    public FlickerLoadingView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        int base = Theme.multAlpha(0.12f, Theme.getColor(Theme.key_textGray, resourcesProvider));
        int light = Theme.multAlpha(0.05f, Theme.getColor(Theme.key_textGray, resourcesProvider));
        gradient = new LinearGradient(0, 0, AndroidUtilities.dp(200), 0, new int[]{base, light, base}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    /** Whether the view shows one row, as tall as a row, instead of filling its height with rows. */
    public void setIsSingleCell(boolean single) {
        singleCell = single;
        requestLayout();
    }

    public void setViewType(int type) {
        viewType = type;
        requestLayout();
    }

    private int cellHeight() {
        return AndroidUtilities.dp(viewType == TYPE_MENU_ROW ? 48 : 56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (singleCell) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), cellHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = (SystemClock.elapsedRealtime() % SWEEP_MS) / (float) SWEEP_MS;
        matrix.setTranslate((progress * 2 - 1) * getWidth(), 0);
        gradient.setLocalMatrix(matrix);
        int height = cellHeight();
        float radius = AndroidUtilities.dp(4);
        int side = AndroidUtilities.dp(18);
        for (int top = 0; top < getHeight(); top += height) {
            float middle = top + height / 2f;
            rect.set(side, middle - AndroidUtilities.dp(9), getWidth() * 0.6f, middle - AndroidUtilities.dp(1));
            canvas.drawRoundRect(rect, radius, radius, paint);
            rect.set(side, middle + AndroidUtilities.dp(3), getWidth() * 0.35f, middle + AndroidUtilities.dp(9));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (singleCell) {
                break;
            }
        }
        invalidate();
    }
}
