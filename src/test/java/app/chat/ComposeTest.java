package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.cj;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.AppDriver;
import org.telegram.ui.SignedInActivity;

/** The rich-message editor, from the signed-in screen's "New rich message" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class ComposeTest {

    private static ComposeHost compose(AppDriver app) {
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        // The editor is for premium accounts; the mock's are not, unless a test makes one so.
        UserConfig.getInstance(0).getCurrentUser().premium = true;
        app.tap("New rich message");
        app.waitFor("the editor", () -> app.viewOf(ComposeHost.class) != null);
        return app.viewOf(ComposeHost.class);
    }

    private static PageBlockNode first(AudioAdapter editor) {
        return (PageBlockNode) editor.blocks.get(0);
    }

    /** How many messages the account's own dialog holds. */
    private static int ownCount() {
        ArrayList<org.telegram.messenger.MessageObject> history = MessagesController.getInstance(0).getDialogHistory(UserConfig.getInstance(0).getClientUserId());
        return history == null ? 0 : history.size();
    }

    /** The blocks of the newest message of the account's own dialog, once it holds more than {@code before}. */
    private static ArrayList<TL_iv.PageBlock> sentBlocks(int before) {
        long self = UserConfig.getInstance(0).getClientUserId();
        ArrayList<org.telegram.messenger.MessageObject> history = MessagesController.getInstance(0).getDialogHistory(self);
        if (history == null || history.size() <= before) {
            return null;
        }
        TLRPC.Message message = history.stream().map(m -> m.messageOwner).max(java.util.Comparator.comparingInt(m -> m.id)).get();
        return message.rich_message == null ? null : message.rich_message.blocks;
    }

    @Test
    public void headingParagraphAndListAreSentToTheOwnDialog() {
        AppDriver app = AppDriver.start();
        ComposeHost host = compose(app);
        AudioAdapter editor = host.editor;
        app.typeFirst("Plans");
        app.onUiThread(() -> editor.convertBlock(first(editor), new TL_iv.pageBlockHeading1(), 0, 0, false, false));
        app.onUiThread(() -> editor.insertList("Milk", "Bread"));
        assertTrue(editor.canSend());

        int before = ownCount();
        app.tap("Send");
        app.waitFor("the sent message", () -> sentBlocks(before) != null);
        ArrayList<TL_iv.PageBlock> blocks = sentBlocks(before);
        assertTrue(blocks.get(0) instanceof TL_iv.pageBlockHeading1);
        assertTrue(blocks.stream().anyMatch(b -> b instanceof TL_iv.pageBlockList));
        // The own dialog behind the editor shows it through its rich layout.
        app.waitFor("the message in the dialog", () -> app.views().stream().anyMatch(v -> v instanceof org.telegram.ui.Cells.ChatCell
                && ((org.telegram.ui.Cells.ChatCell) v).richLayout != null
                && ((org.telegram.ui.Cells.ChatCell) v).richLayout.message.blocks.get(0) instanceof TL_iv.pageBlockHeading1));
    }

    /** A finger's tap on the view, as touch events. */
    private static void press(AppDriver app, View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.idle();
    }

    @Test
    public void blocksSplitRemoveAndButtonsCycleAndTakeALink() {
        AppDriver app = AppDriver.start();
        AudioAdapter editor = compose(app).editor;
        app.typeFirst("A thought");
        // A paragraph split into a blockquote.
        app.onUiThread(() -> editor.layoutCallback.updateBlock(first(editor), new TL_iv.pageBlockBlockquote(), 0, 0, false, false));
        assertTrue(editor.toPageBlocks().stream().anyMatch(b -> b instanceof TL_iv.pageBlockBlockquote));

        // A removed list leaves a paragraph behind.
        PageBlockNode[] list = new PageBlockNode[1];
        app.onUiThread(() -> list[0] = editor.insertList("One", "Two"));
        app.onUiThread(() -> new BlockRemover(editor).removeBlock(list[0]));
        assertTrue(editor.toPageBlocks().stream().noneMatch(b -> b instanceof TL_iv.pageBlockList));
        assertTrue(!editor.blocks.isEmpty());

        // A button row: a tap on a button cycles its style; a link button takes a URL.
        PageBlockNode row = first(editor);
        app.onUiThread(() -> editor.layoutCallback.handleAction(row, 7));
        app.waitFor("the button row", () -> app.viewOf(ButtonRowView.class) != null);
        app.tap("Add buttons");
        // The new button's menu opens; it is left for the row.
        app.back();
        app.waitFor("a button", () -> app.viewOf(PageButtonView.class) != null);
        press(app, app.viewOf(PageButtonView.class));
        TL_keyboard.PageButton button = ((TL_iv.pageBlockButtonRow) row.block).buttons.get(0);
        assertTrue(button.style.bg_primary);
        press(app, app.viewOf(PageButtonView.class));
        assertTrue(button.style.bg_danger);

        app.onUiThread(() -> new LinkButtonCallback(new BlockAction(editor, row, 0), 0).a("https://example.org/b"));
        TL_keyboard.PageButton linked = ((TL_iv.pageBlockButtonRow) row.block).buttons.get(0);
        assertEquals("https://example.org/b", ((TL_keyboard.TL_inlineButtonTypeUrl) linked.type).url);
    }

    @Test
    public void pickedPhotoIsUploadedInPartsAndALocationBecomesAMap() throws Exception {
        AppDriver app = AppDriver.start();
        ComposeHost host = compose(app);
        AudioAdapter editor = host.editor;
        app.typeFirst("Trip");
        // The picker hands on a picture file of its own, as the gallery would.
        File picture = new File(app.activity.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 90, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TLRPC.TL_message picked = new TLRPC.TL_message();
        picked.attachPath = picture.getAbsolutePath();
        ArrayList<Object> photos = new ArrayList<>();
        photos.add(new cj(0, picked));
        MediaSendHandler handler = new MediaSendHandler(host, new org.telegram.ui.Components.zh_2(app.activity, app.activity.getLastFragment(), null));
        app.onUiThread(() -> handler.f(photos, null, true, 0, 0, 0L, false, 0L));
        app.waitFor("the upload", () -> editor.uploads.isEmpty() && !editor.photos.isEmpty());

        TLRPC.TL_messageMediaGeo geo = new TLRPC.TL_messageMediaGeo();
        geo.geo = new TLRPC.TL_geoPoint();
        geo.geo.lat = 52.52;
        geo.geo._long = 13.40;
        app.onUiThread(() -> handler.b(geo, 0, true, 0, 0L));

        int before = ownCount();
        app.tap("Send");
        app.waitFor("the sent message", () -> sentBlocks(before) != null);
        assertTrue(sentBlocks(before).stream().anyMatch(b -> b instanceof TL_iv.pageBlockPhoto));
        TL_iv.pageBlockMap map = (TL_iv.pageBlockMap) sentBlocks(before).stream().filter(b -> b instanceof TL_iv.pageBlockMap).findFirst().orElse(null);
        assertNotNull(map);
        assertEquals(52.52, ((TLRPC.TL_geoPoint) map.geo).lat, 0.001);
    }
}
