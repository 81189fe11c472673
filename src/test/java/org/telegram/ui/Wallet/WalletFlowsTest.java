/*
 * Drives wallet flows against the mock backend, starting from the home that WalletTest's
 * openWallet opens: connected-app sessions, TON Connect transaction requests queued by the mock,
 * sending with a fee preview and top-up, and the wallet key settings. Each test acts through
 * AppDriver taps and typing, then checks both the mock's records (sessions, answers, balance,
 * transactions) and what the screen shows. Amounts are in nanotons, so 1_500_000_000 is 1.5 TON.
 * DorveNoVars.mockErrorRate is shared static state; the one test that raises it sets it back to
 * zero in a finally block.
 */
package org.telegram.ui.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.Wallet.WalletTest.openOptions;
import static org.telegram.ui.Wallet.WalletTest.openWallet;
import static org.telegram.ui.Wallet.WalletTest.wallet;

import android.view.View;
import android.widget.TextView;

import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.mock.MockBot;
import org.dorveno.backend.mock.MockDirectory;
import org.dorveno.backend.mock.MockTonConnect;
import org.dorveno.backend.mock.MockWallet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.AppDriver;

/** The wallet's connected apps, TON Connect approvals, sending and keys, from the "Wallet" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class WalletFlowsTest {

    @Test
    public void connectedAppsListsTheSessionsAndDisconnectDropsOne() {
        AppDriver app = openWallet();
        openOptions(app);
        app.tap("Connected apps");
        app.waitForText("Tidepool Exchange");
        app.waitForText("Lantern Market");
        app.tap("Lantern Market");
        app.tap("Disconnect");
        // Disconnecting one must leave exactly one session in the mock and remove its name from
        // the screen.
        app.waitFor("the session to go", () -> MockTonConnect.of(0).sessions().size() == 1 && !app.shows("Lantern Market"));
        assertTrue(app.shows("Tidepool Exchange"));
    }

    /** A finger's tap on the middle of the view showing {@code text}, through its window: it lands only where the view shows. */
    private static void tapOnScreen(AppDriver app, String text) {
        View view = app.waitForText(text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Sent to the root view at window coordinates, so hit testing picks the view; a view that
        // is covered or clipped off screen does not get the tap.
        app.touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Whether the line that starts with {@code text} is as high as its text. */
    private static boolean hasHeight(AppDriver app, String text) {
        TextView line = app.find(text);
        // A line clipped by its parent would be shorter than its text layout, or have no height at
        // all.
        return line.getHeight() > 0 && line.getHeight() >= line.getLayout().getHeight();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aQueuedRequestIsApprovedThenAnotherRejected() {
        AppDriver app = openWallet();
        long before = wallet().balance();
        String to = MockDirectory.get().walletOf(MockBot.BOT_ID).address;
        // Queues a request to send 1.5 TON to the bot's wallet; the app answers it with a
        // confirmation sheet.
        MockTonConnect.queueSendTransaction(0, to, 1_500_000_000L);
        app.waitForText("Confirm");
        app.waitFor("the fee", () -> app.texts().stream().anyMatch(text -> text.startsWith("Fee: ")));
        // On a phone-sized screen the fee line must not be squeezed below the height of its text.
        assertTrue(hasHeight(app, "Fee: "));
        tapOnScreen(app, "Confirm");
        app.waitFor("the approval", () -> !MockTonConnect.of(0).answers().isEmpty());
        // The first answer is an approval, and its transaction must then be the newest in the
        // wallet.
        assertTrue(MockTonConnect.of(0).answers().get(0).approved());
        String transactionId = MockTonConnect.of(0).answers().get(0).transaction.id;
        assertEquals(transactionId, wallet().transactions(null, 1).transactions.get(0).id);
        // The balance drops by the amount plus the mock's fee: for example, 10 TON becomes 10 −
        // 1.5 − FEE.
        long after = before - 1_500_000_000L - MockWallet.FEE;
        assertEquals(after, wallet().balance());
        app.waitForText(WalletController.formatAmount(after, false));

        MockTonConnect.queueSendTransaction(0, to, 2_000_000_000L);
        app.waitForText("Confirm");
        app.tap("Cancel");
        app.waitFor("the refusal", () -> MockTonConnect.of(0).answers().size() == 2);
        // A refusal is recorded with error code 300 and leaves the balance untouched.
        assertEquals(300, MockTonConnect.of(0).answers().get(1).errorCode);
        assertEquals(after, wallet().balance());

        // A refusal that fails is sent again when the sheet is closed with back.
        MockTonConnect.queueSendTransaction(0, to, 2_000_000_000L);
        app.waitForText("Confirm");
        // With an error rate of 1 every mock request fails, so this refusal cannot reach the mock;
        // the finally block resets the rate so that later calls and tests succeed.
        DorveNoVars.mockErrorRate = 1f;
        try {
            app.tap("Cancel");
            app.waitForText("DORVENO_INJECTED_ERROR");
        } finally {
            DorveNoVars.mockErrorRate = 0f;
        }
        // The failed refusal was not recorded.
        assertEquals(2, MockTonConnect.of(0).answers().size());
        // Back on the sheet, run on the UI thread, sends the refusal again.
        app.onUiThread(() -> ShadowDialog.getLatestDialog().onBackPressed());
        app.waitFor("the second refusal", () -> MockTonConnect.of(0).answers().size() == 3);
        assertEquals(300, MockTonConnect.of(0).answers().get(2).errorCode);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sendPreviewsTheFeeConfirmsRefusesABadAddressAndTopsUp() {
        AppDriver app = openWallet();
        long before = wallet().balance();
        app.tap("Send");
        app.waitForText("Send TON");
        // The amount field keeps two decimals.
        app.type("Amount", "12.3456");
        // The field cuts to two decimals rather than rounding: 12.3456 becomes 12.34, not 12.35,
        // which is 12_340_000_000 nanotons.
        assertEquals("12.34", app.find("12.34").getText().toString());
        assertEquals(12_340_000_000L, ((WalletFragment2) app.activity.getLastFragment()).amountView.currentAmount.value);
        app.type("Address", "not-an-address");
        app.type("Amount", "1");
        app.tap("Continue");
        app.waitForText("Invalid address");
        // An invalid address keeps the flow on the form, so no send button appears.
        assertFalse(app.shows("Send 1"));

        app.type("Address", MockDirectory.get().walletOf(MockBot.BOT_ID).address);
        app.type("Amount", "1.5");
        app.waitFor("the fee preview", () -> app.texts().stream().anyMatch(text -> text.startsWith("Fee ≈")));
        // On a phone's screen the fee line shows and Continue takes a finger's tap.
        assertTrue(hasHeight(app, "Fee ≈"));
        tapOnScreen(app, "Continue");
        app.tap("Send 1.5");
        // Waits until the balance has dropped by 1.5 TON plus the fee and the newest transaction
        // is no longer pending.
        app.waitFor("the confirmed transfer", () -> wallet().balance() == before - 1_500_000_000L - MockWallet.FEE
                && !wallet().transactions(null, 1).transactions.get(0).pending);
        app.waitFor("the home again", () -> !app.shows("Send TON")
                && app.shows(WalletController.formatAmount(wallet().balance(), false)));

        // More than the balance: the top-up sheet waits for the money, then the send goes on. The
        // balance is first made whole cents of TON, which the amount field keeps.
        MockDirectory.get().deposit(0, (10_000_000L - wallet().balance() % 10_000_000L) % 10_000_000L);
        app.waitFor("the rounded balance", () -> app.shows(WalletController.formatAmount(wallet().balance(), false)));
        app.tap("Send");
        app.waitForText("Send TON");
        app.type("Address", MockDirectory.get().walletOf(MockBot.BOT_ID).address);
        // Asks for 3 TON more than the balance, formatted the way the home shows amounts.
        String amount = WalletController.formatAmount(wallet().balance() + 3_000_000_000L, false);
        app.type("Amount", amount);
        app.tap("Continue");
        app.waitForText("3.01 TON more needed");
        // A 4 TON deposit covers the shortfall, so the top-up sheet closes and the send button for
        // the same amount appears.
        MockDirectory.get().deposit(0, 4_000_000_000L);
        app.waitFor("the sheet to close", () -> !app.shows("3.01 TON more needed") && app.shows("Send " + amount));
    }

    @Test
    public void deviceAuthIsUnavailableAndWithoutAPasswordTheCheckLeadsToSetup() {
        AppDriver app = openWallet();
        openOptions(app);
        app.tap("Wallet keys");
        app.waitForText("Wallet settings");
        app.tap("Device authentication");
        // The test device has no screen lock, so device authentication is refused with this
        // message.
        app.waitForText("Device authentication is not available: this device has no screen lock.");

        app.tap("Secret phrase");
        // The secret phrase sits behind a security check, which offers setup when the account has
        // no two-step password.
        app.waitForText("Security check");
        app.tap("Set password");
        app.waitForText("Two-step password");
        app.tap("Set password");
        app.waitForText("Create a password");
        app.type("Repeat the password", "sesame");
        app.type("Password", "sesame");
        app.tap("Save");
        // Done once the mock holds a password for account 0.
        app.waitFor("the password on the server", () -> MockDirectory.get().hasPassword(0));
    }
}
