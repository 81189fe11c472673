package sliders;

import android.content.Context;
import android.view.View;

/** A slider of a value between {@link #minValue} and {@link #maxValue}; its bar's progress (0 to 1) sets {@link #value}. */
public class ValueSlider extends View {
    /** The bar: how far along it the thumb is, 0 to 1. */
    public static class Bar {
        public float progress;

        public float getProgress() {
            return progress;
        }
    }

    /** Told of the slider's new value. */
    public interface Listener {
        void onValueChanged(Object source, float value);
    }

    public final Bar seekBar = new Bar();
    public float minValue;
    public float maxValue;
    public float value;
    public Listener listener;

    public ValueSlider(Context context) {
        super(context);
    }
}
