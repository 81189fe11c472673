package app.adapters;

import android.util.Log;

import java.util.Locale;

/**
 * Stands for the logger of the phone number verification service's client (a library the build
 * can't have) under its renamed name: {@code b} is the client's logger, {@code c} its tag,
 * {@code j} logs a debug line and {@code n} formats a message with its arguments.
 */
public final class n_2 {
    public static final n_2 b = new n_2("PhoneNumberVerification");

    public final String c;

    public n_2(String tag) {
        this.c = tag;
    }

    public void j(String message) {
        Log.d(c, message);
    }

    public String n(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
