package org.telegram.messenger;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** Helpers shared by the whole app. */
public class AndroidUtilities {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public static int statusBarHeight;
    /** The height of the navigation bar at the bottom of the screen, in pixels. */
    public static int navigationBarHeight;
    /** The screen's density and its size in pixels, as the system reports them. */
    public static float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    /** Obfuscated name of {@link #density}. */
    public static float p = density;
    /** The screen's refresh rate in frames per second. */
    public static float screenRefreshRate = 60;
    public static final android.graphics.Point displaySize = new android.graphics.Point(
            android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels,
            android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels);
    /** Obfuscated name of {@link #displaySize}. */
    public static final android.graphics.Point q = displaySize;
    /** A rectangle for drawing code to reuse within one call on the UI thread. */
    public static final android.graphics.RectF rectTmp = new android.graphics.RectF();
    public static final android.graphics.RectF P = rectTmp;

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    /** {@link #runOnUIThread(Runnable, long)} under the name the animations call. */
    public static void runDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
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

    /** {@link #cancelRunOnUIThread} under the name the widget queries call. */
    public static void cancelCallback(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    /** {@code text} as searches compare it: lower case, without accents ("Café" is "cafe"). */
    public static String normalizeForSearch(String text) {
        String decomposed = java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(java.util.Locale.ROOT);
    }

    /** Runs {@code runnable} once, right after {@code view}'s next layout. */
    public static void runAfterLayout(android.view.View view, Runnable runnable) {
        view.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                runnable.run();
            }
        });
        view.requestLayout();
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnUIThread(runnable);
    }

    public static void runOnUIThreadDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    public static void cancelRunOnUiThread(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    /**
     * Decodes quoted-printable bytes: "=" and two hex digits stand for one byte, other bytes stay.
     * Null for null or for a "=" not followed by two hex digits.
     */
    public static byte[] decodeQuotedPrintable(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            if (b == '=') {
                if (i + 2 >= bytes.length) {
                    return null;
                }
                int high = Character.digit((char) bytes[++i], 16);
                int low = Character.digit((char) bytes[++i], 16);
                if (high < 0 || low < 0) {
                    return null;
                }
                buffer.write((high << 4) + low);
            } else {
                buffer.write(b);
            }
        }
        return buffer.toByteArray();
    }

    /** The string's UTF-8 bytes; none for null. */
    public static byte[] stringBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Where {@code value} lies from {@code from} (0) to {@code to} (1); beyond them it goes past 0 or 1. */
    public static float inverseLerp(float value, float from, float to) {
        return (value - from) / (to - from);
    }

    /** The colour {@code progress} of the way from {@code from} to {@code to}, channel by channel. */
    public static int blendColors(float progress, int from, int to) {
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * progress);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * progress);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * progress);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * progress);
        return Color.argb(a, r, g, b);
    }

    /** How bright {@code color} looks, from 0 (black) to 1 (white). */
    public static float computePerceivedBrightness(int color) {
        return (Color.red(color) * 0.2126f + Color.green(color) * 0.7152f + Color.blue(color) * 0.0722f) / 255f;
    }

    public static float computeBrightness(int color) {
        return computePerceivedBrightness(color);
    }

    /**
     * Colours the navigation bar of {@code dialog}'s window; {@code animated} fades from the
     * current colour over 200 ms. {@code onUpdate}, when given, gets each colour it takes.
     */
    public static void setNavigationBarColor(Dialog dialog, int color, boolean animated, ResultCallback2 onUpdate) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (!animated) {
            window.setNavigationBarColor(color);
            if (onUpdate != null) {
                onUpdate.onResult(color);
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofArgb(window.getNavigationBarColor(), color);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            window.setNavigationBarColor(value);
            if (onUpdate != null) {
                onUpdate.onResult(value);
            }
        });
        animator.start();
    }

    /** Whether the navigation bar of {@code dialog}'s window draws dark icons, for a light bar. */
    public static void setLightNavigationBar(Dialog dialog, boolean light) {
        Window window = dialog.getWindow();
        if (window == null || window.getInsetsController() == null) {
            return;
        }
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }

    public static void S(Window window) {
        prepareWindow(window);
    }

    /** Whether the app's window shares the screen with another app's; the activity keeps it up to date. */
    public static volatile boolean E;

    /** The app's running activity, or null. */
    public static Activity u0() {
        return org.telegram.ui.LaunchActivity.F1;
    }

    /** Scales the saturation of {@code matrix}'s colours by {@code saturation} (1 keeps them, 0 makes them grey). */
    public static void adjustSaturation(android.graphics.ColorMatrix matrix, float saturation) {
        android.graphics.ColorMatrix saturationMatrix = new android.graphics.ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        matrix.postConcat(saturationMatrix);
    }

    /** Adds {@code brightness} (-1 to 1, as a part of full white) to each colour channel of {@code matrix}. */
    public static void adjustBrightness(android.graphics.ColorMatrix matrix, float brightness) {
        float shift = brightness * 255f;
        matrix.postConcat(new android.graphics.ColorMatrix(new float[] {
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }

    /** The size of the screen, in pixels. */
    public static android.graphics.Point getScreenSize() {
        return new android.graphics.Point(displaySize.x, displaySize.y);
    }

    /** A short haptic tap that goes with a view's bump animation. */
    public static void animateFeedback(View view) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /** A light tick for a slider that passes a step. */
    public static void performHapticStep(View view) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK);
    }

    /** {@link #prepareWindow} under the name the sheets call. */
    public static void configureWindow(Window window) {
        prepareWindow(window);
    }

    /** Lets {@code window} draw under the system bars, which it then colours itself. */
    public static void prepareWindow(Window window) {
        window.setDecorFitsSystemWindows(false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** {@code text} with each {@code **part**} shown bold and its stars dropped. */
    public static SpannableStringBuilder replaceTags(String text) {
        return new SpannableStringBuilder(toStyledText(text));
    }

    public static CharSequence formatMarkup(String text) {
        return replaceTags(text);
    }

    /**
     * {@code text} with its one {@code **part**} (stars dropped) drawn in the colour of
     * {@code colorKey} and running {@code onClick} when tapped; {@code underline}: the part is
     * underlined too.
     */
    public static SpannableStringBuilder replaceSingleTag(String text, int colorKey, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider, Runnable onClick, boolean underline) {
        int start = text.indexOf("**");
        int end = start < 0 ? -1 : text.indexOf("**", start + 2);
        if (end < 0) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        out.replace(end, end + 2, "");
        out.replace(start, start + 2, "");
        out.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClick != null) {
                    onClick.run();
                }
            }

            @Override
            public void updateDrawState(android.text.TextPaint paint) {
                paint.setColor(org.telegram.ui.ActionBar.Theme.getColor(colorKey, resourcesProvider));
                paint.setUnderlineText(underline);
            }
        }, start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return out;
    }

    /**
     * {@link #replaceSingleTag} with the link style {@code type} (0: the plain link, the only
     * style asked for).
     */
    public static SpannableStringBuilder S2(String text, int colorKey, int type, Runnable onClick, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider) {
        return replaceSingleTag(text, colorKey, resourcesProvider, onClick, false);
    }

    /** {@code text} with the first {@code what} in it replaced by {@code with}, the spans of both kept. */
    public static CharSequence K2(CharSequence text, CharSequence with, String what) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        int index = out.toString().indexOf(what);
        if (index >= 0) {
            out.replace(index, index + what.length(), with);
        }
        return out;
    }

    /** {@code text} with its one {@code **part**} (stars dropped) a link in the link colour that runs {@code onClick}. */
    public static SpannableStringBuilder replaceSingleLink(String text, Runnable onClick) {
        return replaceSingleTag(text, org.telegram.ui.ActionBar.Theme.key_windowBackgroundWhiteBlueText, null, onClick, false);
    }

    public static SpannableStringBuilder U2(String text, Runnable onClick) {
        return replaceSingleLink(text, onClick);
    }

    /**
     * {@code text} with each ">" drawn as an arrow ("›"), its spans kept; {@code inLink}: the
     * text is a link, whose look the arrows take as characters of it.
     */
    public static SpannableStringBuilder replaceArrows(CharSequence text, boolean inLink) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        for (int i = 0; i < out.length(); i++) {
            if (out.charAt(i) == '>') {
                out.replace(i, i + 1, "\u203a");
            }
        }
        return out;
    }

    public static SpannableStringBuilder H2(CharSequence text, boolean inLink) {
        return replaceArrows(text, inLink);
    }

    public static SpannableStringBuilder Q2(String text, int colorKey, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider, Runnable onClick, boolean underline) {
        return replaceSingleTag(text, colorKey, resourcesProvider, onClick, underline);
    }

    /**
     * {@code duration} seconds as a clock: "h:mm:ss" from an hour on, else "m:ss" ("mm:ss" when
     * {@code isLong}); {@code ignoreZero} gives only the seconds under a minute ("7").
     */
    public static String formatDuration(int duration, boolean isLong, boolean ignoreZero) {
        int hours = duration / 3600;
        int minutes = duration / 60 % 60;
        int seconds = duration % 60;
        if (hours > 0) {
            return String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        if (ignoreZero && minutes == 0) {
            return String.format(java.util.Locale.US, "%d", seconds);
        }
        return String.format(java.util.Locale.US, isLong ? "%02d:%02d" : "%d:%02d", minutes, seconds);
    }

    /**
     * {@code size} bytes for people, in 1024s with one decimal: "512 B", "1.5 KB", "2.0 MB"; none
     * from 100 on ("586 KB"), none when it is 0 with {@code removeZero} ("2 MB"), and none from a
     * megabyte on with {@code makeShort}.
     */
    public static String formatFileSize(long size, boolean removeZero, boolean makeShort) {
        if (size < 1024) {
            return String.format(java.util.Locale.US, "%d B", size);
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        double rounded = Math.round(value * 10) / 10.0;
        if (rounded >= 100 || removeZero && rounded == Math.floor(rounded) || makeShort && unit > 0) {
            return String.format(java.util.Locale.US, "%d %s", Math.round(value), units[unit]);
        }
        return String.format(java.util.Locale.US, "%.1f %s", rounded, units[unit]);
    }

    /**
     * {@code number} in short form once it reaches {@code minToShorten}: thousands as "K",
     * millions as "M", with one decimal where it isn't 0 ("1.2M", "15K").
     */
    public static String formatWholeNumber(int number, int minToShorten) {
        if (number < minToShorten || number < 1000) {
            return Integer.toString(number);
        }
        String[] suffixes = {"K", "M", "B"};
        double value = number;
        int index = -1;
        while (value >= 1000 && index < suffixes.length - 1) {
            value /= 1000;
            index++;
        }
        int tenths = (int) (value * 10);
        return (tenths % 10 == 0 ? Integer.toString(tenths / 10) : (tenths / 10) + "." + (tenths % 10)) + suffixes[index];
    }

    public static String o0(int number, int minToShorten) {
        return formatWholeNumber(number, minToShorten);
    }

    /**
     * A link as people read it: without its scheme, "www." and a closing "/"; only the host
     * unless {@code withPath}. Null for no link.
     */
    public static String formatUrl(String url, boolean withPath) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String host = uri.getHost();
        if (host == null) {
            return url.trim();
        }
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        String path = uri.getEncodedPath();
        if (!withPath || path == null || path.equals("/")) {
            return host;
        }
        return path.endsWith("/") ? host + path.substring(0, path.length() - 1) : host + path;
    }

    /** {@code value} dp in pixels, unrounded. */
    public static float dpToPx(float value) {
        return value * ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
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

    /** Binds the rows of {@code listView} that are on screen again, so they show what changed. */
    @SuppressWarnings("unchecked")
    public static void updateVisibleRows(androidx.recyclerview.widget.RecyclerView listView) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < listView.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = listView.getChildViewHolder(listView.getChildAt(i));
            int position = holder.getAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }

    /** Obfuscated name of {@link #updateVisibleRows}. */
    public static void b4(androidx.recyclerview.widget.RecyclerView listView) {
        updateVisibleRows(listView);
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

    public static float dpf(float value) {
        return dpf2(value);
    }

    public static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /** {@code progress} of the way from {@code from} to {@code to}, rounded. */
    public static int lerp(float progress, int from, int to) {
        return Math.round(from + (to - from) * progress);
    }

    public static int lerpInt(float progress, int from, int to) {
        return lerp(progress, from, to);
    }

    public static float dpF(float value) {
        return dpf2(value);
    }

    /** Stops the view's running property animation and view animation. */
    public static void cancelAnimations(View view) {
        view.animate().cancel();
        view.clearAnimation();
    }

    /** Fades the view out over {@code duration} ms, then hides it. */
    public static void fadeOut(View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** The text in compatibility-normalised form, so fonts without special forms can show it. */
    public static String normalizeText(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC);
    }

    /** The regular face of the app's font. */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }

    /** Fits the fade of a list page that has a 40dp search field under its bar: the top fade covers the field too. */
    public static void configureFadeView(app.attach.FadeView view) {
        view.setFadeZoneTop(dp(64 + 48) + statusBarHeight);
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

    private static final java.util.HashMap<String, Typeface> typefaces = new java.util.HashMap<>();

    /** The font of the app's assets at {@code assetPath} (such as "fonts/rmedium.ttf"), loaded once. */
    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
                typefaces.put(assetPath, typeface);
            }
            return typeface;
        }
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

    /**
     * The icon (a drawable resource) of a file named {@code name}, by its extension: a PDF, an
     * archive, a text document, or any other file; {@code media} has no effect here.
     */
    public static int getThumbForName(String name, boolean media) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        switch (ext) {
            case "pdf":
                return app.pelnerio.android.R.drawable.files_pdf;
            case "zip":
            case "rar":
            case "7z":
            case "gz":
            case "tar":
                return app.pelnerio.android.R.drawable.files_zip;
            case "doc":
            case "docx":
            case "txt":
            case "rtf":
            case "odt":
                return app.pelnerio.android.R.drawable.files_doc;
            default:
                return app.pelnerio.android.R.drawable.files_other;
        }
    }

    /** Obfuscated name of {@link #getThumbForName}. */
    public static int m1(String name, boolean media) {
        return getThumbForName(name, media);
    }

    /** Obfuscated name of {@link #lerp(float, float, float)}. */
    /**
     * How much a navigation bar {@code height} px tall is one of three buttons rather than a
     * gesture hint: 0 up to 24 dp, 1 from 40 dp, in proportion between.
     */
    public static float navigationBarButtonsFactor(int height) {
        return Math.max(0f, Math.min(1f, (height - dp(24)) / (float) (dp(40) - dp(24))));
    }

    public static float R0(int height) {
        return navigationBarButtonsFactor(height);
    }

    /** Scales {@code rect} in place by {@code scale} around the point ({@code cx}, {@code cy}). */
    public static void scaleRect(android.graphics.RectF rect, float scale, float cx, float cy) {
        rect.set(cx + (rect.left - cx) * scale, cy + (rect.top - cy) * scale, cx + (rect.right - cx) * scale, cy + (rect.bottom - cy) * scale);
    }

    public static void j3(android.graphics.RectF rect, float scale, float cx, float cy) {
        scaleRect(rect, scale, cx, cy);
    }

    public static float U1(float from, float to, float progress) {
        return lerp(from, to, progress);
    }

    public static Typeface o() {
        return bold();
    }

    public static void r(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    /** Shakes the view sideways 2 dp to show that its content is refused. */
    public static void shakeView(View view) {
        shakeView(2, view, null);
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

    /** Swaps the image of {@code view} for the resource {@code resId}: the old one shrinks out, the new one grows in. */
    public static void updateImageViewImageAnimated(android.widget.ImageView view, int resId) {
        updateImageViewImageAnimated(view, view.getContext().getDrawable(resId));
    }

    /** Swaps the image of {@code view} for {@code drawable}: the old one shrinks out, the new one grows in. */
    public static void updateImageViewImageAnimated(android.widget.ImageView view, android.graphics.drawable.Drawable drawable) {
        view.animate().cancel();
        view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(150).withEndAction(() -> {
            view.setImageDrawable(drawable);
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150).start();
        }).start();
    }

    public static void R3(android.widget.ImageView view, int resId) {
        updateImageViewImageAnimated(view, resId);
    }

    public static void S3(android.widget.ImageView view, android.graphics.drawable.Drawable drawable) {
        updateImageViewImageAnimated(view, drawable);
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

    public static Activity W(Context context) {
        return findActivity(context);
    }

    /** Keeps {@code activity} in the orientation it has now, as a recording does while it runs. */
    public static void lockOrientation(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean landscape = activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public static void g2(Activity activity) {
        lockOrientation(activity);
    }

    public static SpannableStringBuilder X2(String text) {
        return replaceTags(text);
    }

    public static SpannableStringBuilder formatText(String text) {
        return replaceTags(text);
    }

    /** The curve of smooth list scrolls that come to rest softly. */
    public static final android.view.animation.DecelerateInterpolator decelerateInterpolator = new android.view.animation.DecelerateInterpolator();
    /** Obfuscated name of {@link #decelerateInterpolator}. */
    public static final android.view.animation.DecelerateInterpolator H = decelerateInterpolator;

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

    /** Shows the image {@code resId} in {@code view}; nothing without a view. */
    public static void setIcon(android.widget.ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** How bright {@code color} looks (its perceived brightness), 0 (black) to 1 (white). */
    public static float luminance(int color) {
        return computePerceivedBrightness(color);
    }

    /**
     * {@code url} made comparable: trimmed, without its scheme when {@code stripScheme}, without a
     * "www." and a trailing "/", in lower case; null for null.
     */
    public static String normalizeUrl(String url, boolean stripScheme) {
        if (url == null) {
            return null;
        }
        String result = url.trim();
        if (stripScheme) {
            int scheme = result.indexOf("://");
            if (scheme >= 0) {
                result = result.substring(scheme + 3);
            }
        }
        if (result.startsWith("www.")) {
            result = result.substring(4);
        }
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Marks the links in {@code text} as URL spans: web addresses ({@code mask} 1), and e-mail
     * addresses (2) and phone numbers (4) as the mask asks; {@code internalOnly} and
     * {@code removeOld} aside, the links are added to those there.
     */
    public static boolean addLinks(android.text.Spannable text, int mask, boolean internalOnly, boolean removeOld) {
        int linkifyMask = 0;
        if ((mask & 1) != 0) {
            linkifyMask |= android.text.util.Linkify.WEB_URLS;
        }
        if ((mask & 2) != 0) {
            linkifyMask |= android.text.util.Linkify.EMAIL_ADDRESSES;
        }
        if ((mask & 4) != 0) {
            linkifyMask |= android.text.util.Linkify.PHONE_NUMBERS;
        }
        return android.text.util.Linkify.addLinks(text, linkifyMask);
    }

    /**
     * Opens {@code file} in the app the system picks for {@code mimeType}, from {@code activity};
     * {@code message}, {@code resourcesProvider} and {@code forceBrowser} aside. False when no app
     * opens it.
     */
    public static boolean openFile(java.io.File file, Object message, String mimeType, Activity activity, Object resourcesProvider, boolean forceBrowser) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), mimeType);
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }

    /** {@code text} as a link that runs {@code onClick} when tapped. */
    public static SpannableStringBuilder linkify(String text, Runnable onClick) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** {@code text} followed by an arrow ("›"), a space before it when {@code spaced}. */
    public static SpannableStringBuilder withArrow(CharSequence text, boolean spaced) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(spaced ? " \u203A" : "\u203A");
        return builder;
    }

    /** Tells the device's media store of the picture or video at {@code path}, so the gallery shows it. */
    public static void addMediaToGallery(String path) {
        if (path == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new java.io.File(path)));
        ApplicationLoader.applicationContext.sendBroadcast(intent);
    }

    public static void e(String path) {
        addMediaToGallery(path);
    }

    /**
     * The name made of {@code first} and {@code last} (either may be null), with the first word
     * that starts with {@code query} (case aside) in the accent colour.
     */
    public static CharSequence generateSearchName(String first, String last, String query) {
        String name = first == null ? "" : first.trim();
        if (last != null && !last.trim().isEmpty()) {
            name = name.isEmpty() ? last.trim() : name + " " + last.trim();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        String lower = name.toLowerCase();
        int start = lower.startsWith(query) ? 0 : lower.indexOf(" " + query);
        if (start > 0) {
            start++;
        }
        if (start >= 0 && !query.isEmpty()) {
            int end = Math.min(name.length(), start + query.length());
            builder.setSpan(new android.text.style.ForegroundColorSpan(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.key_accent)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static CharSequence r0(String first, String last, String query) {
        return generateSearchName(first, last, query);
    }

    public static void h3(Runnable runnable) {
        runOnUIThread(runnable);
    }

    /**
     * Shows or hides {@code view}, fading and scaling it (down to {@code scaleFactor}) when
     * {@code animated}. A hidden view is GONE when {@code goneOnHide}, else INVISIBLE.
     */
    public static void updateViewVisibilityAnimated(View view, boolean show, float scaleFactor, boolean goneOnHide, boolean animated) {
        int hidden = goneOnHide ? View.GONE : View.INVISIBLE;
        view.animate().setListener(null).cancel();
        if (!animated) {
            view.setVisibility(show ? View.VISIBLE : hidden);
            view.setAlpha(1f);
            view.setScaleX(1f);
            view.setScaleY(1f);
            return;
        }
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0f);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(150L).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).scaleX(scaleFactor).scaleY(scaleFactor).setDuration(150L)
                    .withEndAction(() -> view.setVisibility(hidden)).start();
        }
    }

    public static void Z3(View view, boolean show, float scaleFactor, boolean goneOnHide, boolean animated) {
        updateViewVisibilityAnimated(view, show, scaleFactor, goneOnHide, animated);
    }

    public static void i3(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    /**
     * Whether the app runs on a tablet (smallest width 600dp or more), where the dialogs list stays
     * beside an opened dialog and screens open without their phone transitions.
     */
    public static boolean R1() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return R1();
    }

    /** Whether {@code fragment} already shows a dialog over itself. */
    public static boolean hasDialogOnTop(org.telegram.ui.ActionBar.BaseFragment fragment) {
        Dialog dialog = fragment == null ? null : fragment.getVisibleDialog();
        return dialog != null && dialog.isShowing();
    }

    public static boolean u1(org.telegram.ui.ActionBar.BaseFragment fragment) {
        return hasDialogOnTop(fragment);
    }

    /** Dark ({@code light} false) or light status bar icons for the activity's window. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        if (window == null || window.getInsetsController() == null) {
            return;
        }
        window.getInsetsController().setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void m3(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Dark ({@code light} false) or light navigation bar icons for the window. */
    public static void setLightNavigationBar(Window window, boolean light) {
        if (window == null || window.getInsetsController() == null) {
            return;
        }
        window.getInsetsController().setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void s3(Window window, boolean light) {
        setLightNavigationBar(window, light);
    }

    /**
     * Writes the bitmap to {@code name} in the cache's shared folder and returns the uri that the
     * app's FileProvider gives other apps for it; null when it could not be written.
     */
    public static Uri saveBitmapToShare(android.graphics.Bitmap bitmap, String name, android.graphics.Bitmap.CompressFormat format) {
        try {
            java.io.File dir = new java.io.File(ApplicationLoader.applicationContext.getCacheDir(), "shared");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            java.io.File file = new java.io.File(dir, name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(format, 87, out);
            }
            return androidx.core.content.FileProvider.getUriForFile(ApplicationLoader.applicationContext,
                    ApplicationLoader.applicationContext.getPackageName() + ".provider", file);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    public static Uri C0(android.graphics.Bitmap bitmap, String name, android.graphics.Bitmap.CompressFormat format) {
        return saveBitmapToShare(bitmap, name, format);
    }

    /** Puts {@code text} on the clipboard; false when it could not be put there. */
    public static boolean addToClipboard(CharSequence text) {
        try {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ApplicationLoader.applicationContext
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("label", text));
            return true;
        } catch (Exception e) {
            FileLog.e(e);
            return false;
        }
    }
    /**
     * Opens {@code file} in an app of the system for {@code mimeType} (from {@code name}'s extension
     * when null), through the app's FileProvider; false when the file can't be shared or no app takes it.
     */
    public static boolean openForView(java.io.File file, String name, String mimeType, Activity activity) {
        if (file == null || activity == null) {
            return false;
        }
        try {
            if (mimeType == null && name != null && name.lastIndexOf('.') >= 0) {
                mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            }
            Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            FileLog.e(e);
            return false;
        }
    }
    public static boolean g(CharSequence text) {
        return addToClipboard(text);
    }

    public static void v1(View view) {
        hideKeyboard(view);
    }

    /** {@link #openForView(java.io.File, String, String, Activity)}; the theme and {@code restrict} change nothing here. */
    public static boolean openForView(java.io.File file, String name, String mimeType, Activity activity, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider, boolean restrict) {
        return openForView(file, name, mimeType, activity);
    }

    public static boolean t2(java.io.File file, String name, String mimeType, Activity activity, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider, boolean restrict) {
        return openForView(file, name, mimeType, activity, resourcesProvider, restrict);
    }
    /** How far the system bars and the display cutout (and the keyboard when {@code withIme}) cover the window's edges. */
    public static i0.b_2 I0(androidx.core.view.WindowInsetsCompat insets, boolean withIme) {
        int types = androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.displayCutout();
        if (withIme) {
            types |= androidx.core.view.WindowInsetsCompat.Type.ime();
        }
        return new i0.b_2(insets.getInsets(types));
    }
}
