package recorder;

import java.util.Locale;

/** The weather at a place: an emoji for it and the temperature in degrees Celsius. */
public class Weather {
    public final String emoji;
    public final float temperatureCelsius;

    public Weather(String emoji, float temperatureCelsius) {
        this.emoji = emoji;
        this.temperatureCelsius = temperatureCelsius;
    }

    /** The temperature in the user's unit, such as "24°C" or "75°F". */
    public String getTemperature() {
        if (TemperatureUnits.isCelsius()) {
            return String.format(Locale.US, "%d°C", Math.round(temperatureCelsius));
        }
        return String.format(Locale.US, "%d°F", Math.round(temperatureCelsius * 9 / 5 + 32));
    }
}
