package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app from its launcher as a user does: finds texts on screen, taps and types. */
public final class AppDriver {
    private ActivityController<LaunchActivity> controller;
    public LaunchActivity activity;

    public static AppDriver start() {
        AppDriver driver = new AppDriver();
        driver.launch();
        return driver;
    }

    /** Starts the activity that the manifest names as the launcher, with its launch intent. */
    private void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher", intent);
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    /** Closes the activity and opens it again, as after the app was left and started anew. */
    public void restart() {
        controller.pause().stop().destroy();
        launch();
    }

    /** Runs what the UI thread has due, letting its clock follow the real one. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what + "; on screen: " + texts());
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The root views of the windows on screen, the newest (a popup, a dialog) first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) field.get(global));
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).isAttachedToWindow()) {
                    roots.add(views.get(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return roots;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible views, the open dialog's first. */
    public List<View> views() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    /** The visible texts, the open dialog's first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : views()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The view showing exactly {@code text}, else the first one whose text contains it. */
    public TextView find(String text) {
        TextView containing = null;
        for (View view : views()) {
            if (view instanceof TextView) {
                String shown = ((TextView) view).getText().toString();
                if (shown.equals(text)) {
                    return (TextView) view;
                }
                if (containing == null && shown.contains(text)) {
                    containing = (TextView) view;
                }
            }
        }
        return containing;
    }

    public boolean shows(String text) {
        return find(text) != null;
    }

    public TextView waitForText(String text) {
        waitFor("\"" + text + "\"", () -> shows(text));
        return find(text);
    }

    public void tap(String text) {
        View view = waitForText(text);
        assertNotNull(view);
        // A label inside a button passes the tap to the button.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Ticks the consent box of the login screen. */
    public void tickConsent() {
        waitFor("the consent box", () -> views().stream().anyMatch(v -> v instanceof CheckBox));
        for (View view : views()) {
            if (view instanceof CheckBox && !((CheckBox) view).isChecked()) {
                view.performClick();
            }
        }
        idle();
    }

    /** Runs {@code action} on the UI thread, as the app's own code would. */
    public void onUiThread(Runnable action) {
        action.run();
        idle();
    }

    /** Types into the visible field whose hint is {@code hint}. */
    public void type(String hint, String text) {
        waitFor("a field \"" + hint + "\"", () -> field(hint) != null);
        field(hint).setText(text);
        idle();
    }

    private EditText field(String hint) {
        for (View view : views()) {
            if (view instanceof EditText && ((EditText) view).getHint() != null
                    && ((EditText) view).getHint().toString().contains(hint)) {
                return (EditText) view;
            }
        }
        return null;
    }

    /** Types into the first visible text field, for fields that show a label instead of a hint. */
    public void typeFirst(String text) {
        waitFor("a text field", () -> views().stream().anyMatch(v -> v instanceof EditText));
        for (View view : views()) {
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
                break;
            }
        }
        idle();
    }

    /** The first visible view of the given class, or null. */
    public <T extends View> T viewOf(Class<T> type) {
        for (View view : views()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** A finger's tap at (x, y) of the view, as touch events. */
    public void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** The system back button. */
    public void back() {
        activity.onBackPressed();
        idle();
    }
}
