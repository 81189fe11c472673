package animation;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

/** A view that draws a weather label (an emoji and a temperature) with {@link #paint}. */
public abstract class WeatherLabelView extends View {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public WeatherLabelView(Context context) {
        super(context);
    }
}
