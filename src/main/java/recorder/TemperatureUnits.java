package recorder;

import java.util.Locale;

/** Which unit of temperature the user reads. */
public final class TemperatureUnits {
    private TemperatureUnits() {
    }

    /** Whether temperatures are shown in Celsius: everywhere but the countries that use Fahrenheit. */
    public static boolean isCelsius() {
        String country = Locale.getDefault().getCountry();
        return !("US".equals(country) || "LR".equals(country) || "MM".equals(country) || "BS".equals(country)
                || "BZ".equals(country) || "KY".equals(country) || "PW".equals(country));
    }
}
