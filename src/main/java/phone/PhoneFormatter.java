package phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/** Formats international numbers ("+" and digits) for display, by libphonenumber's rules. */
public final class PhoneFormatter {
    private static final PhoneFormatter instance = new PhoneFormatter();

    public static PhoneFormatter getInstance() {
        return instance;
    }

    /** The number grouped as its country writes it; text that is no number comes back as it is. */
    public String format(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.format(util.parse(number, "ZZ"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return number;
        }
    }

    /**
     * The digits of {@code number} grouped as their country writes them, with the leading "+" only
     * when {@code plus}; digits that make no number come back as they are.
     */
    public static String format(String number, boolean plus) {
        String formatted = instance.format("+" + number.replaceAll("[^0-9]", ""));
        if (formatted.startsWith("+")) {
            formatted = formatted.substring(1);
        }
        return plus ? "+" + formatted : formatted;
    }
}
