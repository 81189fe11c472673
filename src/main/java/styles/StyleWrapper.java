package styles;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text style dispatching on kind: 4 sets the unit words around a wallet action card's amount at
 * three quarters of the amount's size, like its fraction digits.
 */
public final class StyleWrapper extends MetricAffectingSpan {
    public final Object owner;
    public final int kind;

    public StyleWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (kind == 4) {
            paint.setTextSize(paint.getTextSize() * 0.75f);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
