package webapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

/** A thin bar along the top of a web app that fills as its page loads. */
public class WebLoadProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float loadProgress;

    public WebLoadProgressView(Context context) {
        super(context);
        paint.setColor(Theme.getColor(Theme.key_accent));
    }

    /** How far the page has loaded, 0 to 1. */
    public void setLoadProgress(float progress) {
        loadProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * loadProgress, getHeight(), paint);
    }
}
