/*
 * Text view whose variant, fixed at construction, switches four behaviours: variant 7 returns 3
 * from a(), variant 2 measures at exactly the offered width, variants 3 to 5 pass text through
 * d6_2.m with the current font metrics before storing it, and variants 0, 1 and 6 drop touches
 * while mostly transparent. Any other variant keeps the base behaviour.
 */
package app.callbacks;

import android.content.Context;
import android.view.MotionEvent;

import org.telegram.ui.Components.n70;

/**
 * Text view whose touch, measure and text handling depend on {@code variant}.
 */
public final class KindedTextView extends n70 {
    public final int variant;
    public KindedTextView(int variant, Context context, org.telegram.ui.ActionBar.d6_2 resourcesProvider) {
        super(context, resourcesProvider);
        this.variant = variant;
    }

    @Override
    public int a() {
        switch (variant) {
            case 7:
                return 3;
            default:
                return super.a();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (variant) {
            case 2:
                // The offered size becomes an EXACTLY spec, so an AT_MOST width of 300 px is
                // measured as exactly 300 px whatever the text length.
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        switch (variant) {
            case 3:
                super.setText(org.telegram.messenger.d6_2.m(text, getPaint().getFontMetricsInt(), false, null, 0), type);
                break;
            case 4:
                super.setText(org.telegram.messenger.d6_2.m(text, getPaint().getFontMetricsInt(), false, null, 0), type);
                break;
            case 5:
                super.setText(org.telegram.messenger.d6_2.m(text, getPaint().getFontMetricsInt(), false, null, 0), type);
                break;
            default:
                super.setText(text, type);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (variant) {
            case 1:
                // Returning false without dispatching drops the event: at alpha 0.93, variants 0
                // and 1 ignore the touch, while variant 6, with its 0.9 cutoff, still handles it.
                return getAlpha() < 0.95f ? false : super.dispatchTouchEvent(event);
            case 0:
                return getAlpha() < 0.95f ? false : super.dispatchTouchEvent(event);
            case 6:
                return getAlpha() < 0.9f ? false : super.dispatchTouchEvent(event);
            default:
                return super.dispatchTouchEvent(event);
        }

    }
}
