package recorder;

/** Where the user picks the weather to put on a story. */
public interface WeatherPicker {
    void dismiss();
}
