package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/** The messaging part's own preferences file. */
public final class AppPrefs {
    private AppPrefs() {
    }

    /** The preferences that the messaging settings (such as proxy_retention) are kept in. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("messaging", Context.MODE_PRIVATE);
    }
}
