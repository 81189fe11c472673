package recorder;

/** Told that the slider {@code id} moved to {@code value}. */
public interface SliderListener {
    void onValueChanged(float value, int id);
}
