/*
 * Opens the signed-in account's dialog with the mock bot and checks the rich messages it shows:
 * the digest, a story that is one part of a longer page, and a gram transfer card. openDialog
 * signs up once per JVM, opens the dialog and waits until cell can find both the digest and the
 * transfer; each test then inspects those ChatCell instances. Taps are made by touch as a down and
 * an up sent straight to the cell, at coordinates computed from the layout after draw has run
 * once, because some positions are placed only at draw time.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockBot;
import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.BaseMessageCell;
import org.telegram.messenger.ImageBlockCell;
import org.telegram.messenger.MediaCell;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.messenger.RichTextBlock;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.CellPart;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Components.MentionSpan;
import org.telegram.ui.Components.UrlSpan;
import org.telegram.ui.Wallet.WalletFragment;

/** The digest bot's dialog, from the signed-in screen's "Messages" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so every message of the dialog is laid out.
@Config(qualifiers = "w400dp-h3200dp")
public class ChatTest {

    private static AppDriver openDialog() {
        AppDriver app = AppDriver.start();
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap("Messages");
        // Waits for both cells, since the tests look them up later with cell and would fail on
        // null if the mock's messages had not loaded yet.
        app.waitFor("the digest and the transfer", () -> cell(app, "digest") != null && cell(app, "transfer") != null);
        return app;
    }

    /** The cell of the digest, of the multipart story, or of the gram transfer. */
    private static ChatCell cell(AppDriver app, String which) {
        for (View view : app.views()) {
            // Skips other views and chat cells with no bound message.
            if (!(view instanceof ChatCell) || ((ChatCell) view).messageObject == null) {
                continue;
            }
            ChatCell cell = (ChatCell) view;
            RichMessageLayout layout = cell.richLayout;
            // A transfer is recognised by its wallet card having an amount layout, not by its rich
            // layout.
            if ("transfer".equals(which) && cell.walletCard != null && cell.walletCard.amountLayout != null) {
                return cell;
            }
            // Compares the boolean multipart with whether the story is wanted: for "story" only a
            // multipart layout matches, and for "digest" (or any other word but "transfer") only a
            // layout that is not multipart. The last check keeps a transfer lookup from falling
            // through to a rich cell.
            if (layout != null && layout.multipart == "story".equals(which) && !"transfer".equals(which)) {
                return cell;
            }
        }
        // Null while no cell matches, which the wait in openDialog relies on.
        return null;
    }

    /**
     * Joins the text of each of the block's text parts, each followed by a newline; parts without
     * a layout are skipped, and a block with no parts gives an empty string.
     */
    private static String texts(BaseMessageCell block) {
        StringBuilder builder = new StringBuilder();
        CellPart[] parts = block.getTextCells();
        for (int i = 0; parts != null && i < parts.length; i++) {
            if (parts[i].getLayout() != null) {
                builder.append(parts[i].getLayout().getText()).append('\n');
            }
        }
        return builder.toString();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one point and one down time; the up follows 50 ms later, a short
        // press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Sent straight to the cell rather than through the window, so the coordinates are in the
        // cell's own space.
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** The cell drawn once, so that what the layout places at draw time is in place. */
    private static void draw(ChatCell cell) {
        // The bitmap has the cell's size, so the cell must already have a non-zero width and
        // height, or createBitmap throws.
        cell.draw(new Canvas(Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void digestBlocksShowInOrderLinksOpenAndThePartOpensItsPage() {
        AppDriver app = openDialog();
        ChatCell digest = cell(app, "digest");
        RichMessageLayout layout = digest.richLayout;
        List<String> shown = new ArrayList<>();
        int lastTop = -1;
        for (BaseMessageCell block : layout.blocks) {
            // Every block, visible or not, must fit the layout's available width; the message
            // names the block's class and both widths.
            assertTrue(block.getClass().getSimpleName() + " " + block.getWidth() + " > " + layout.availableWidth, block.getWidth() <= layout.availableWidth);
            if (block.isVisible()) {
                // lastTop starts at -1, so a first visible block at top 0 passes; each later one
                // must not sit above the one before it.
                assertTrue(block.top >= lastTop);
                lastTop = block.top;
                shown.add(texts(block));
            }
        }
        // Each top-level text block of the mock's digest shows its text, in the digest's order.
        int from = 0;
        for (TL_iv.PageBlock block : MockBot.digest().blocks) {
            if (block instanceof TL_iv.TextBlock) {
                // Reduced to plain text so it can be matched with contains against the laid-out
                // strings.
                String text = RichMessageLayout.getPlainText(((TL_iv.TextBlock) block).text);
                // The search starts after the previous match, which enforces the order: if the
                // first text is found in entry 2, the next must be in entry 3 or later, and two
                // text blocks cannot be matched by the same shown entry.
                int at = indexOf(shown, text, from);
                assertTrue("\"" + text + "\" in order", at >= 0);
                from = at + 1;
            }
        }

        // A tap on the link of the first paragraph opens its address.
        UrlSpan link = tapSpan(digest, UrlSpan.class, null);
        // tapSpan returns the span it touched, so the started intent can be checked against that
        // span's URL.
        Intent opened = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link.getURL(), opened.getData().toString());

        // The story is one part of a longer page: its button opens the whole page.
        ChatCell story = cell(app, "story");
        // Drawn so that its click bounds are placed before the tap aims at their centre.
        draw(story);
        RichMessageLayout storyLayout = story.richLayout;
        // clickBounds is in the layout's space, so the cell's content origin is added on both
        // axes.
        touch(story, storyLayout.clickBounds.centerX() + contentLeft(story), storyLayout.clickBounds.centerY() + story.contentTop);
        // Lets the click's posted work run before the dialog is checked.
        app.idle();
        // The whole page opens in a bottom sheet, which must also be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the middle of the digest's first span of {@code type} whose text is {@code text} (null: any); returns the span. */
    private static <T> T tapSpan(ChatCell digest, Class<T> type, String text) {
        RichMessageLayout layout = digest.richLayout;
        for (BaseMessageCell block : layout.blocks) {
            // Only rich text blocks carry a text cell with spans; all other blocks are skipped.
            MediaCell textCell = block instanceof RichTextBlock ? ((RichTextBlock) block).textCell : null;
            if (textCell == null || !(textCell.textLayout.getText() instanceof Spanned)) {
                continue;
            }
            Layout textLayout = textCell.textLayout;
            Spanned spanned = (Spanned) textLayout.getText();
            for (T span : spanned.getSpans(0, spanned.length(), type)) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                // A null text accepts the first span of the type, in block order.
                if (text == null || text.equals(spanned.subSequence(start, end).toString())) {
                    // Aims at the span's middle character: a span from 10 to 20 is hit at offset
                    // 15, on the line that holds it.
                    int middle = (start + end) / 2;
                    int line = textLayout.getLineForOffset(middle);
                    float x = textCell.getLeft() + textLayout.getPrimaryHorizontal(middle);
                    // The vertical centre of that line, shifted by the block's top and by the text
                    // cell's offset inside the block.
                    float y = block.top + textCell.offsetY + (textLayout.getLineTop(line) + textLayout.getLineBottom(line)) / 2f;
                    // Drawn just before the touch, so the positions placed at draw time match what
                    // the coordinates assume.
                    draw(digest);
                    // Moves from the text's space to the cell's by adding the layout's left inset
                    // and the content origin.
                    touch(digest, x + layout.leftInset + contentLeft(digest), y + digest.contentTop);
                    return span;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text + " in the digest");
    }

    @Test
    public void aMentionOpensTheDialogItNamesAndAnUnknownOneShowsTheServersError() {
        AppDriver app = openDialog();
        // An unknown username: the server's error text must show.
        tapSpan(cell(app, "digest"), MentionSpan.class, "@release_team");
        app.waitForText("USERNAME_NOT_OCCUPIED");
        // A username of a group opens that group's dialog, whose id here is the negated group id.
        tapSpan(cell(app, "digest"), MentionSpan.class, "@join_requests");
        app.waitFor("the group's dialog", () -> app.activity.getLastFragment() instanceof ChatActivity
                && ((ChatActivity) app.activity.getLastFragment()).dialogId == -MockDirectory.REQUESTS_GROUP_ID);
    }

    /** Where the cell draws its content, as ChatCell places an incoming message. */
    private static float contentLeft(ChatCell cell) {
        return org.telegram.messenger.AndroidUtilities.dp(20);
    }

    private static int indexOf(List<String> shown, String text, int from) {
        // Returns the first entry at or after from that contains text, or -1; contains lets one
        // shown block hold more than that paragraph.
        for (int i = from; i < shown.size(); i++) {
            if (shown.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aSelectionOfTheDigestExportsHtmlWithListsQuoteAndCode() {
        AppDriver app = openDialog();
        RichMessageLayout layout = cell(app, "digest").richLayout;
        // Selects from offset 0 to the plain text's length, the whole digest, so every list, quote
        // and code block falls inside the export.
        String html = layout.getSelectedHtml(0, layout.plainText.toString().length());
        assertTrue(html, html.contains("<ul>") && html.contains("<li>"));
        assertTrue(html, html.contains("<ol>"));
        assertTrue(html, html.contains("<blockquote>"));
        // Matches "<pre" without a closing bracket, so the tag may carry attributes.
        assertTrue(html, html.contains("<pre"));
    }

    @Test
    public void theUnsupportedBlockShowsItsTitleAndButton() {
        AppDriver app = openDialog();
        RichMessageLayout layout = cell(app, "digest").richLayout;
        // Checked before get(0), so a missing block fails as an assertion rather than as an index
        // error.
        assertFalse(layout.unsupportedBlocks.isEmpty());
        ImageBlockCell unsupported = layout.unsupportedBlocks.get(0);
        assertTrue(unsupported.isVisible());
        assertEquals("Unsupported content", unsupported.spinner.title);
        assertEquals("Update the app", unsupported.spinner.buttonText);
        // A positive height shows the placeholder takes room in the layout.
        assertTrue(unsupported.getHeight() > 0);
    }

    @Test
    public void theTransferCardShowsAmountAddressAndTheCommentOnlyOnceTapped() {
        AppDriver app = openDialog();
        ChatCell transfer = cell(app, "transfer");
        String address = MockDirectory.get().walletOf(MockBot.BOT_ID).address;
        String amount = transfer.walletCard.amountLayout.layout.getText().toString();
        assertTrue(amount, amount.contains("+1.5"));
        // Whitespace is stripped because the card may break the address over lines; the card shows
        // it in upper case.
        String shownAddress = transfer.walletCard.addressLayout.layout.getText().toString().replaceAll("\\s", "");
        assertEquals(address.toUpperCase(), shownAddress);
        assertFalse(WalletFragment.formatAddress(address).isEmpty());
        // The comment stays hidden until the card is tapped.
        assertFalse(transfer.walletCard.commentLayout.layout.getText().toString().contains(MockBot.TRANSFER_COMMENT));

        // A tap at the card's horizontal centre, 100 px below where its content starts, lands on
        // the card.
        touch(transfer, transfer.getWidth() / 2f, transfer.contentTop + 100);
        // Lets the tap's effect run before the comment is read.
        app.idle();
        assertEquals(MockBot.TRANSFER_COMMENT, transfer.walletCard.commentLayout.layout.getText().toString());
    }
}
