package org.telegram.messenger;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/** Helpers shared by the whole app. */
public class AndroidUtilities {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public static int statusBarHeight;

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

    /** {@code value} dp in pixels, unrounded. */
    public static float dpf2(float value) {
        if (value == 0) {
            return 0;
        }
        return ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value;
    }

    public static float N(float value) {
        return dpf2(value);
    }

    public static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The medium face of the app's font. */
    public static Typeface getTypeface() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface bold() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getBoldTypeface() {
        return bold();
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

    public static Typeface o() {
        return bold();
    }

    public static void r(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    /** Shakes the view sideways {@code amplitude} dp to show that its content is refused. */
    public static void shakeView(float amplitude, View view, Runnable onEnd) {
        if (view == null) {
            return;
        }
        float shift = dp(amplitude);
        view.animate().cancel();
        view.setTranslationX(0);
        view.animate().translationX(shift).setDuration(50).withEndAction(() ->
                view.animate().translationX(-shift).setDuration(100).withEndAction(() ->
                        view.animate().translationX(0).setDuration(50).withEndAction(onEnd))).start();
    }

    public static void shakeViewSpring(float amplitude, View view, Runnable onEnd) {
        shakeView(amplitude, view, onEnd);
    }

    public static void G3(float amplitude, View view, Runnable onEnd) {
        shakeView(amplitude, view, onEnd);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void K3(View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The activity that {@code context} belongs to, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs {@code runnable} later on the app's global background queue. */
    public static void postToQueue(Runnable runnable) {
        Utilities.globalQueue.postRunnable(runnable);
    }

    /**
     * Whether what the app shows outside itself (a notification) must stay generic: the device is
     * locked behind a secure lock screen, or behind any lock screen when {@code anyLock} is set.
     */
    public static boolean isCompact(boolean anyLock) {
        KeyguardManager keyguard = (KeyguardManager) ApplicationLoader.applicationContext.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked() && (anyLock || keyguard.isKeyguardSecure());
    }

    public static void h3(Runnable runnable) {
        runOnUIThread(runnable);
    }

    public static void i3(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }
}
