package org.telegram.utils.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockWidgetBot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.DatabaseHolder;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.i6_2;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Components.WidgetContainerView;
import org.telegram.ui.SignedInActivity;

/** The widget bot's widget in its message, from the signed-in screen's "Widget" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class WidgetTest {

    static WidgetContainerView openWidget(AppDriver app) {
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap("Widget");
        app.waitFor("the widget's frame", () -> {
            settle(app);
            WidgetContainerView view = widget(app);
            return view != null && view.controller != null && view.controller.session != null
                    && view.controller.session.nativeHandle != 0 && WidgetSandboxNative.state(view.controller.session.nativeHandle).regions.length > 0;
        });
        return widget(app);
    }

    private static WidgetContainerView widget(AppDriver app) {
        for (View view : app.views()) {
            if (view instanceof ChatCell && ((ChatCell) view).widgetView != null) {
                return ((ChatCell) view).widgetView;
            }
        }
        return null;
    }

    /** Lets the sandbox's thread and the main looper run what they have. */
    static void settle(AppDriver app) {
        try {
            WidgetStorage.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        app.idle();
    }

    private static WidgetSandboxNative.State state(WidgetContainerView view) {
        return WidgetSandboxNative.state(view.controller.session.nativeHandle);
    }

    /** A finger's tap on the widget's button {@code target}. */
    private static void tap(AppDriver app, WidgetContainerView view, String target) {
        WidgetInputEvent region = null;
        for (WidgetInputEvent event : state(view).regions) {
            if (event.target.equals(target)) {
                region = event;
            }
        }
        assertNotNull(region);
        float density = view.getResources().getDisplayMetrics().density;
        float x = region.rect.centerX() * density;
        float y = region.rect.centerY() * density;
        long now = SystemClock.uptimeMillis();
        view.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(app);
        settle(app);
    }

    @Test
    public void widgetDrawsAFrameAndHearsOfAThemeChangeOnce() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        WidgetFrame frame = view.controller.resolveFrame();
        assertTrue(frame.width > 0 && frame.height > 0);
        assertTrue(state(view).frames > 0);

        Theme.I = new i6_2("Night", true);
        app.onUiThread(() -> NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.colorsChanged));
        settle(app);
        assertEquals(1, state(view).themeChanges);
    }

    @Test
    public void counterIsStoredASecondAfterTheLastTap() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        int before = state(view).counter;
        tap(app, view, "counter");
        tap(app, view, "counter");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle(app);
        app.waitFor("the stored count", () -> {
            SQLiteCursor cursor = DatabaseHolder.getInstance(0).database.queryFinalized("SELECT local FROM widget_state WHERE uid = ? AND mid = ?", MockWidgetBot.BOT_ID, MockWidgetBot.WIDGET_MESSAGE_ID);
            try {
                return cursor.next() && cursor.stringValue(0).contains("\"count\":" + (before + 2));
            } finally {
                cursor.dispose();
            }
        });
        // Reopened, the widget starts from the stored count.
        app.back();
        WidgetContainerView again = openWidget(app);
        assertEquals(before + 2, state(again).counter);
    }

    @Test
    public void linkAsksFirstAndAQueryGetsTheBotsAnswerOrTheFloodStatus() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        tap(app, view, "link");
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.shows(MockWidgetBot.WIDGET_LINK));
        ShadowDialog.getLatestDialog().dismiss();
        app.idle();
        // A link the app opens itself goes without asking: the dialog of the bot it names.
        app.onUiThread(() -> view.controller.sendData("{\"title\":\"Card\",\"link\":\"tg://resolve?domain=digest_bot\"}"));
        settle(app);
        tap(app, view, "link");
        app.waitFor("the named bot's dialog", () -> app.shows("Digest Bot"));
        app.back();
        WidgetContainerView card = widget(app);

        tap(app, card, "query");
        app.waitFor("the answer", () -> { settle(app); return state(card).lastStatus == 0; });
        MockWidgetBot.floodWaitSeconds = 30;
        tap(app, card, "query");
        app.waitFor("the flood status", () -> { settle(app); return state(card).lastStatus == 2; });
        MockWidgetBot.floodWaitSeconds = 0;
    }

    @Test
    public void walletCallFromAnotherBotsWidgetGetsStatusFive() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        tap(app, view, "wallet");
        app.waitFor("the refusal", () -> { settle(app); return state(view).lastStatus == 5; });
    }
}
