package headers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The block over a sheet's list that holds its search field and the views under it. Its
 * background reaches down to its last view only, so the list's rows show below that.
 */
public class HeaderLayout extends FrameLayout {
    public final BottomSheet sheet;
    private final Paint backgroundPaint = new Paint();

    public HeaderLayout(Context context, ThemeDelegate resourcesProvider, BottomSheet sheet) {
        super(context);
        this.sheet = sheet;
        backgroundPaint.setColor(Theme.getColor(Theme.key_dialogBackground, resourcesProvider));
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View last = getChildAt(getChildCount() - 1);
        canvas.drawRect(0, 0, getWidth(), last == null ? getHeight() : last.getY() + last.getHeight(), backgroundPaint);
    }
}
