package recorder;

import android.text.StaticLayout;

import animation.WeatherLabelView;

/** The laid-out text of a weather label, with its measures: the text's width and left, and the whole label's size. */
public class WeatherSpan {
    public final WeatherLabelView view;
    public StaticLayout layout;
    public float textWidth;
    public float textLeft;
    public float width;
    public float height;

    public WeatherSpan(WeatherLabelView view) {
        this.view = view;
    }
}
