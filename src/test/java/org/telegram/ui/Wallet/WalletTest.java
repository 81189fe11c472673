/*
 * Opens the wallet from the signed-in screen and checks its home, transaction sheet, receive
 * sheet, and help and NFT sheets against the mock wallet of account slot 0. openWallet signs up
 * only when the app is not already on the signed-in screen, then waits for the balance as
 * WalletController formats it; wallet() returns the mock wallet that every expectation is drawn
 * from. Helpers build the expected text from the mock's data, such as the fiat balance and the
 * first transaction with a plain comment, so the tests follow whatever data the mock holds.
 * openWallet, openOptions and wallet are also used by WalletFlowsTest.
 */
package org.telegram.ui.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.qrscan.DefaultAcceptCallback;
import app.qrscan.QrScanOverlay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockDirectory;
import org.dorveno.backend.mock.MockWallet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

import textures.QrTextureView;

/** The wallet, from the signed-in screen's "Wallet" row, over the mock's wallet of the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so the home's list shows its pages without scrolling.
@Config(qualifiers = "w400dp-h1600dp")
public class WalletTest {

    static AppDriver openWallet() {
        AppDriver app = AppDriver.start();
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap("Wallet");
        // The formatted balance on screen marks the home as loaded.
        app.waitForText(WalletController.formatAmount(wallet().balance(), false));
        return app;
    }

    static MockWallet wallet() {
        return MockDirectory.get().wallet(0);
    }

    /** The balance at the mock's rate for {@code code}, as a US-formatted amount of that currency. */
    private static String fiat(String code) {
        // The rate stays 0 if the mock has no entry for the code; when there are several entries,
        // the last one wins.
        double rate = 0;
        for (TL_wallet.currencyRate item : MockDirectory.get().currencyRates().rates) {
            if (item.currency.equals(code)) {
                rate = item.rate;
            }
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(code));
        // The balance is in nanotons, so scale 9 gives TON, which is multiplied by the rate and
        // rounded half up to cents. For example, 2_500_000_000 at a rate of 3.2 is 8.00, shown as
        // "$8.00" for USD.
        return format.format(BigDecimal.valueOf(wallet().balance(), 9).multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP));
    }

    static void openOptions(AppDriver app) {
        for (View view : app.views()) {
            // The options button is the action bar menu item with id 1.
            if (view instanceof ActionBarMenuItem && ((ActionBarMenuItem) view).id == 1) {
                view.performClick();
                // Lets the menu open before the caller taps one of its entries.
                app.idle();
                return;
            }
        }
        throw new AssertionError("no options button");
    }

    private static TL_wallet.walletTransaction newestWithComment() {
        for (TL_wallet.walletTransaction transaction : wallet().transactions(null, 30).transactions) {
            // Skips encrypted, missing or empty comments and NFT transfers, so the comment can be
            // found and tapped as shown; the first match in the returned list wins.
            if (!transaction.comment_encrypted && transaction.comment != null && !transaction.comment.isEmpty() && transaction.nft == null) {
                return transaction;
            }
        }
        throw new AssertionError("the mock wallet has no plain comment");
    }

    @Test
    public void homeShowsBalanceFiatListCurrencyNftsAndSearch() {
        AppDriver app = openWallet();
        app.waitForText(fiat("USD"));
        // The comment showing proves the transaction list has loaded on the home.
        app.waitForText(newestWithComment().comment);

        openOptions(app);
        app.tap("Currency");
        app.tap("EUR");
        // Switching the currency reformats the fiat balance in euros.
        app.waitForText(fiat("EUR"));

        TL_wallet.nftItems nfts = wallet().nftItems(null, 100);
        app.tap("NFTs");
        for (TL_wallet.nftItem nft : nfts.items) {
            app.waitForText(nft.name);
        }
        View search = null;
        for (View view : app.views()) {
            // The search button is found by its content description; if several views match, the
            // last one is used.
            if ("Search".contentEquals(String.valueOf(view.getContentDescription()))) {
                search = view;
            }
        }
        assertNotNull(search);
        search.performClick();
        app.type("Search", "pearl");
        for (TL_wallet.nftItem nft : nfts.items) {
            boolean match = nft.name.toLowerCase(Locale.ROOT).contains("pearl");
            // Each NFT must show exactly when its name contains "pearl", ignoring case.
            app.waitFor(nft.name + (match ? " shown" : " hidden"), () -> app.shows(nft.name) == match);
        }
    }

    @Test
    public void transactionSheetShowsItsPartsAndAnIdOnlyOneIsFetched() {
        AppDriver app = openWallet();
        TL_wallet.walletTransaction transaction = newestWithComment();
        app.tap(transaction.comment);
        // The sheet is open once the peer's formatted address shows.
        app.waitForText(WalletFragment.formatAddress(transaction.peer.address));
        // The amount shows without a sign, so its absolute value is compared.
        assertTrue(app.shows(WalletController.formatAmount(Math.abs(transaction.amount), false)));
        assertTrue(app.shows(transaction.comment));
        app.tap("OK");

        // A transaction that the app knows only by its id, shown from the signed-in screen: the
        // sheet fetches it and shows what the server has.
        app.back();
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        // Index 29 is the last of the 30 fetched, so the mock must hold at least 30 transactions.
        TL_wallet.walletTransaction oldest = wallet().transactions(null, 30).transactions.get(29);
        // Cleared so the app cannot find the transaction locally and has to fetch it.
        WalletController.getInstance(0).transactionsList.items.clear();
        // The preview carries only the id, the direction and the peer, with no amount.
        TL_wallet.walletTransaction preview = new TL_wallet.walletTransaction();
        preview.id = oldest.id;
        preview.preview = true;
        preview.incoming = oldest.incoming;
        preview.peer = oldest.peer;
        app.onUiThread(() -> WalletFragment.showTransaction(app.activity, 0, preview, null, null, null, null, null));
        // The fetch is done once the controller caches the transaction by its id; after that its
        // amount shows.
        app.waitFor("the fetched transaction", () -> WalletController.getInstance(0).transactionsById.get(oldest.id) != null);
        app.waitForText(WalletController.formatAmount(Math.abs(oldest.amount), false));
    }

    @Test
    public void receiveSheetQrIsTheTransferLinkAndCopyTakesTheAddress() {
        AppDriver app = openWallet();
        app.tap("Receive");
        app.waitFor("the QR code", () -> app.viewOf(QrTextureView.class) != null);
        QrTextureView qr = app.viewOf(QrTextureView.class);
        Bitmap bitmap = Bitmap.createBitmap(qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background gives the scanner contrast against the code's dark modules.
        canvas.drawColor(Color.WHITE);
        qr.draw(canvas);
        // The decoded payload must be the transfer link for the wallet's address.
        assertEquals("ton://transfer/" + wallet().address, QrScanOverlay.scanQrCode(bitmap, new DefaultAcceptCallback(0)));

        app.viewOf(WalletCardView.class).copyButton.performClick();
        app.idle();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bare address on the clipboard, not the link.
        assertEquals(wallet().address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutAndNftSheetsShowTheirTexts() {
        AppDriver app = openWallet();
        openOptions(app);
        app.tap("Help");
        app.waitForText("About the wallet");
        assertTrue(app.shows("Instant transfers"));
        app.tap("Got it");
        app.waitFor("the about sheet to close", () -> !app.shows("About the wallet"));

        TL_wallet.nftItem nft = wallet().nftItems(null, 100).items.get(0);
        app.tap("NFTs");
        app.tap(nft.name);
        app.waitForText(nft.description);
        for (TL_wallet.nftAttribute attribute : nft.attributes) {
            // Both the trait name and its value show for each attribute.
            assertTrue(attribute.trait_type, app.shows(attribute.trait_type));
            assertTrue(attribute.value, app.shows(attribute.value));
        }
        // Checked so that the loop above was not passed with nothing to test.
        assertFalse(nft.attributes.isEmpty());
    }
}
