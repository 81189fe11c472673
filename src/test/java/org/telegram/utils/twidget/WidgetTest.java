/*
 * Robolectric tests that drive the app through AppDriver to the widget bot's message, wait until
 * its native sandbox session reports tap regions, then touch those regions on the widget's surface
 * view. Results are checked in the sandbox state that WidgetSandboxNative reports (frames,
 * counter, theme changes, last status), in the texts of the last resolved frame, and in the app's
 * database and dialogs. Every action is followed by settle, which runs the sandbox executor and
 * then the main looper, so state read afterwards includes work from both threads. Tests set static
 * fields on MockWidgetBot to choose how the mock bot answers.
 */
package org.telegram.utils.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockDirectory;
import org.dorveno.backend.mock.MockWallet;
import org.dorveno.backend.mock.MockWidgetBot;
import org.json.JSONArray;
import org.json.JSONObject;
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
        return openWidget(app, "Widget");
    }

    /** Opens the dialog of the signed-in screen's row {@code row} and waits for its widget's frame. */
    static WidgetContainerView openWidget(AppDriver app, String row) {
        // Sign-up runs only when the signed-in screen is not already on top, so a second
        // openWidget after app.back() reuses the existing guest account.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap(row);
        // The wait passes only once a native session exists (nonzero handle) and the sandbox has
        // reported at least one input region; tap() looks its target up among those regions.
        app.waitFor("the widget's frame", () -> {
            // Settling inside the predicate lets each poll advance the sandbox thread and the main
            // looper.
            settle(app);
            WidgetContainerView view = widget(app);
            return view != null && view.controller != null && view.controller.session != null
                    && view.controller.session.nativeHandle != 0 && WidgetSandboxNative.state(view.controller.session.nativeHandle).regions.length > 0;
        });
        return widget(app);
    }

    private static WidgetContainerView widget(AppDriver app) {
        // Takes the first ChatCell in app.views() order that carries a widget view; null while no
        // such cell is shown.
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
            // Blocking on an empty task's future holds the test until the sandbox executor has
            // reached it; an interruption or failure becomes an AssertionError.
            WidgetStorage.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The looper is idled after the executor, so anything the executor's tasks posted to the
        // main thread also runs before the caller reads state.
        app.idle();
    }

    private static WidgetSandboxNative.State state(WidgetContainerView view) {
        return WidgetSandboxNative.state(view.controller.session.nativeHandle);
    }

    /** The texts the widget's last frame draws. */
    private static List<String> drawn(WidgetContainerView view) {
        List<String> texts = new ArrayList<>();
        collect(view.controller.resolveFrame().producer.commands(), texts);
        return texts;
    }

    private static void collect(JSONArray commands, List<String> texts) {
        for (int i = 0; i < commands.length(); i++) {
            JSONObject command = commands.optJSONObject(i);
            // Texts are gathered depth-first through the "c" child arrays, e.g.
            // [{t:A,c:[{t:B}]},{t:C}] yields A, B, C.
            if (command.has("t")) {
                texts.add(command.optString("t"));
            }
            if (command.optJSONArray("c") != null) {
                collect(command.optJSONArray("c"), texts);
            }
        }
    }

    /** {@code value} as the widget's Intl has the app format it, in the sandbox's language. */
    private static String intl(WidgetContainerView view, String kind, long value, String options) {
        // Builds the JSON that the app's formatter takes, e.g. kind "number", value 5, language
        // "en", options {} gives {"kind":"number","value":5,"locale":"en","opts":{}}; options are
        // spliced in as raw JSON text.
        return IntlFormatUtils.formatIntlValue("{\"kind\":\"" + kind + "\",\"value\":" + value + ",\"locale\":\""
                + state(view).language + "\",\"opts\":" + options + "}");
    }

    /** A finger's tap on the widget's button {@code target}. */
    private static void tap(AppDriver app, WidgetContainerView view, String target) {
        WidgetInputEvent region = null;
        // No break: if several regions share the target, the last one wins; if none matches,
        // assertNotNull fails.
        for (WidgetInputEvent event : state(view).regions) {
            if (event.target.equals(target)) {
                region = event;
            }
        }
        assertNotNull(region);
        // Region centres are multiplied by density, so rects are in dp: at density 2 a centre of
        // (40, 20) is touched at pixel (80, 40).
        float density = view.getResources().getDisplayMetrics().density;
        float x = region.rect.centerX() * density;
        float y = region.rect.centerY() * density;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        view.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling twice gives work queued during the first round its own turn.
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

        // A dark "Night" theme is set first; colorsChanged is then posted on the UI thread, and
        // exactly one theme change must reach the sandbox.
        Theme.I = new i6_2("Night", true);
        app.onUiThread(() -> NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.colorsChanged));
        settle(app);
        assertEquals(1, state(view).themeChanges);
    }

    @Test
    public void counterIsStoredASecondAfterTheLastTap() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        // The expected count is derived from the starting counter, so a value already stored does
        // not matter.
        int before = state(view).counter;
        tap(app, view, "counter");
        tap(app, view, "counter");
        // The expected text uses the app's own formatting in the sandbox's language, e.g. before 3
        // gives "Count: 5" in English.
        String count = "Count: " + intl(view, "number", before + 2, "{}");
        app.waitFor("the count, formatted by the app", () -> drawn(view).contains(count));
        // Moves the main looper's clock 1.1 s past the last tap, beyond the one-second delay the
        // test name refers to, so the delayed store can run.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle(app);
        app.waitFor("the stored count", () -> {
            // Polls the widget_state row for the bot's widget message until its local JSON holds
            // "count": before + 2; the cursor is disposed on every poll, including when next() is
            // false.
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
        // The first link tap must show a confirmation dialog that names MockWidgetBot.WIDGET_LINK.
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
        // The widget is looked up again after returning, and the old reference is not reused.
        WidgetContainerView card = widget(app);

        tap(app, card, "query");
        // Status 0 is the answered case; its answeredAt time, in short time style, must end one of
        // the drawn texts after " · ".
        app.waitFor("the answer", () -> { settle(app); return state(card).lastStatus == 0; });
        String time = " · " + intl(card, "date", state(card).answeredAt, "{\"timeStyle\":\"short\"}");
        app.waitFor("the answer's time, formatted by the app", () -> drawn(card).stream().anyMatch(text -> text.endsWith(time)));
        // A 30-second flood wait from the mock bot must give status 2; it is reset to 0 for later
        // tests.
        MockWidgetBot.floodWaitSeconds = 30;
        tap(app, card, "query");
        app.waitFor("the flood status", () -> { settle(app); return state(card).lastStatus == 2; });
        MockWidgetBot.floodWaitSeconds = 0;
    }

    @Test
    public void walletCallFromAnotherBotsWidgetGetsStatusFive() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app);
        // The "Widget" row's bot is not the wallet bot, so its wallet call must come back with
        // status 5.
        tap(app, view, "wallet");
        app.waitFor("the refusal", () -> { settle(app); return state(view).lastStatus == 5; });
    }

    @Test
    public void walletBotsPayButtonPaysFromThePickedAccountOnceThePasswordIsRight() {
        AppDriver app = AppDriver.start();
        WidgetContainerView view = openWidget(app, "Wallet Bot");
        // Account 0 gets the two-step password "sesame"; its mock wallet's balance is read before
        // paying.
        MockDirectory.get().setPassword(0, "sesame", null);
        MockWallet wallet = MockDirectory.get().wallet(0);
        long before = wallet.balance();
        tap(app, view, "wallet");
        // Confirm, pick the "Ida" account, try a wrong password (which must show "Wrong
        // password."), then the right one.
        app.tap("Confirm");
        app.tap("Ida");
        app.type("Two-step password", "wrong");
        app.tap("Pay");
        app.waitForText("Wrong password.");
        app.type("Two-step password", "sesame");
        app.tap("Pay");
        app.waitFor("the paid answer", () -> { settle(app); return state(view).lastStatus == 0; });
        // E.g. a balance of 1000, a payment of 100 and a fee of 1 leave 899.
        assertEquals(before - MockWidgetBot.WALLET_PAYMENT - MockWallet.FEE, wallet.balance());
    }
}
