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
    /** A request to join a group: an avatar, the name and the date, and two buttons under them when set. */
    public static final int TYPE_MEMBER_REQUEST = 15;
    private static final long SWEEP_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private int viewType = TYPE_MENU_ROW;
    private boolean singleCell;
    private final ThemeDelegate resourcesProvider;
    private final Paint backgroundPaint = new Paint();
    private boolean showBackground;
    private boolean memberRequestButton;
    private int itemsCount = 1;

    public FlickerLoadingView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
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

    /**
     * The colours by theme key: {@code backgroundKey} fills the view behind the rows,
     * {@code placeholderKey} is the colour of the placeholder shapes (the band sweeping over them
     * is the background colour); {@code thirdKey}, -1 for none, is a third colour that no row kind
     * here draws.
     */
    public void setColors(int backgroundKey, int placeholderKey, int thirdKey) {
        int background = Theme.getColor(backgroundKey, resourcesProvider);
        int placeholder = Theme.getColor(placeholderKey, resourcesProvider);
        backgroundPaint.setColor(background);
        showBackground = true;
        gradient = new LinearGradient(0, 0, AndroidUtilities.dp(200), 0, new int[]{placeholder, background, placeholder}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        invalidate();
    }

    /** Whether a {@link #TYPE_MEMBER_REQUEST} row shows the two buttons. */
    public void setMemberRequestButton(boolean value) {
        memberRequestButton = value;
        invalidate();
    }

    /** How many rows a single-cell view shows. */
    public void setItemsCount(int count) {
        itemsCount = count;
        requestLayout();
    }

    /** How many rows of the kind fit side by side: one for the list rows here. */
    public int getColumnsCount() {
        return 1;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int type) {
        viewType = type;
        requestLayout();
    }

    private int cellHeight() {
        if (getViewType() == TYPE_MEMBER_REQUEST) {
            return AndroidUtilities.dp(107);
        }
        return AndroidUtilities.dp(viewType == TYPE_MENU_ROW ? 48 : 56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (singleCell) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), cellHeight() * itemsCount);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** One {@link #TYPE_MEMBER_REQUEST} row at {@code top}: avatar, name, date, and the buttons when set. */
    private void drawMemberRequest(Canvas canvas, int top, int width, float radius) {
        canvas.drawCircle(AndroidUtilities.dp(12 + 23), top + AndroidUtilities.dp(8 + 23), AndroidUtilities.dp(23), paint);
        int left = AndroidUtilities.dp(74);
        rect.set(left, top + AndroidUtilities.dp(14), left + width * 0.4f, top + AndroidUtilities.dp(24));
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.set(left, top + AndroidUtilities.dp(38), left + width * 0.3f, top + AndroidUtilities.dp(46));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (memberRequestButton) {
            rect.set(left, top + AndroidUtilities.dp(62), left + AndroidUtilities.dp(110), top + AndroidUtilities.dp(94));
            canvas.drawRoundRect(rect, radius, radius, paint);
            rect.set(left + AndroidUtilities.dp(122), top + AndroidUtilities.dp(62), left + AndroidUtilities.dp(212), top + AndroidUtilities.dp(94));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = (SystemClock.elapsedRealtime() % SWEEP_MS) / (float) SWEEP_MS;
        matrix.setTranslate((progress * 2 - 1) * getWidth(), 0);
        gradient.setLocalMatrix(matrix);
        if (showBackground) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        int height = cellHeight();
        if (getViewType() == TYPE_MEMBER_REQUEST) {
            int width = getWidth() / getColumnsCount();
            int rows = 0;
            for (int top = 0; top < getHeight() && (!singleCell || rows < itemsCount); top += height, rows++) {
                drawMemberRequest(canvas, top, width, AndroidUtilities.dp(4));
            }
            invalidate();
            return;
        }
        float radius = AndroidUtilities.dp(4);
        int side = AndroidUtilities.dp(18);
        for (int top = 0; top < getHeight(); top += height) {
            float middle = top + height / 2f;
            rect.set(side, middle - AndroidUtilities.dp(9), getWidth() * 0.6f, middle - AndroidUtilities.dp(1));
            canvas.drawRoundRect(rect, radius, radius, paint);
            rect.set(side, middle + AndroidUtilities.dp(3), getWidth() * 0.35f, middle + AndroidUtilities.dp(9));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (singleCell && top + height >= height * itemsCount) {
                break;
            }
        }
        invalidate();
    }
}
