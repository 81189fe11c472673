package org.telegram.messenger;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Helpers shared by the whole app. */
public class AndroidUtilities {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            uiHandler.post(runnable);
        } else {
            uiHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        uiHandler.removeCallbacks(runnable);
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        float density = ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(density * value);
    }

    public static int L(float value) {
        return dp(value);
    }

    /** The medium face of the app's font. */
    public static Typeface getTypeface() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface bold() {
        return Typeface.DEFAULT_BOLD;
    }

    /** The text with each {@code **part**} shown bold and its stars dropped. */
    public static CharSequence toStyledText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        int open;
        while ((open = text.indexOf("**", start)) >= 0) {
            int close = text.indexOf("**", open + 2);
            if (close < 0) {
                break;
            }
            builder.append(text, start, open);
            int spanStart = builder.length();
            builder.append(text, open + 2, close);
            builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = close + 2;
        }
        return builder.append(text, start, text.length());
    }

    public static void h3(Runnable runnable) {
        runOnUIThread(runnable);
    }

    public static void i3(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }
}
