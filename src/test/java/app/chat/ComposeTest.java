package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.telegram.messenger.AudioBlockCell;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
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

    /** Opens the editor for an account that is premium, or with {@code premium} false one that is not. */
    private static ComposeHost compose(AppDriver app, boolean premium) {
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        // The editor is for premium accounts; the mock's are not, unless a test makes one so.
        UserConfig.getInstance(0).getCurrentUser().premium = premium;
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
    public void withoutPremiumTheEditorShowsThePremiumSheet() {
        AppDriver app = AppDriver.start();
        compose(app, false);
        app.waitForText("This feature needs a Premium subscription.");
        assertTrue(app.shows("Premium feature"));
        app.tap("Close");
        assertFalse(app.shows("Premium feature"));
    }

    /** The row of {@code node}, once the editor shows it. */
    private static TextBlockView row(AppDriver app, AudioAdapter editor, PageBlockNode node) {
        app.waitFor("the block's row", () -> editor.findBlockView(node) instanceof TextBlockView);
        return (TextBlockView) editor.findBlockView(node);
    }

    private static void type(AppDriver app, AudioAdapter editor, PageBlockNode node, String text) {
        row(app, editor, node).getEditText().setText(text);
        app.idle();
    }

    /** A long press on {@code node}'s row and a tap on {@code action} of its menu. */
    private static void act(AppDriver app, AudioAdapter editor, PageBlockNode node, String action) {
        row(app, editor, node).getEditText().performLongClick();
        app.tap(action);
    }

    /** The block that {@code command} of the command popup, typed in {@code node}, adds. */
    private static PageBlockNode command(AppDriver app, AudioAdapter editor, PageBlockNode node, String command) {
        ArrayList<Object> before = new ArrayList<>(editor.blocks);
        type(app, editor, node, "/");
        app.tap(command);
        return (PageBlockNode) editor.blocks.stream().filter(b -> !before.contains(b)).reduce((a, b) -> b).get();
    }

    @Test
    public void blocksMadeInTheEditorAreSentToTheOwnDialog() throws Exception {
        AppDriver app = AppDriver.start();
        AudioAdapter editor = compose(app, true).editor;
        // The gallery holds a picture, the device knows its place, as a run sets them,
        File picture = new File(app.activity.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 90, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // taken with the phone turned, as its metadata says,
        ExifInterface exif = new ExifInterface(picture.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // and an audio file of three upload parts.
        File recording = new File(app.activity.getCacheDir(), "take.wav");
        java.nio.file.Files.write(recording.toPath(), new byte[300 * 1024]);
        ShadowContentResolver.registerProviderInternal("media", new Gallery(picture, recording));
        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(52.52);
        place.setLongitude(13.40);
        shadowOf(app.activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, place);

        PageBlockNode text = first(editor);
        PageBlockNode other = command(app, editor, text, "/paragraph");
        // A list, deleted from its item's menu.
        PageBlockNode item = command(app, editor, text, "/list");
        act(app, editor, item, "Delete list");
        assertTrue(editor.toPageBlocks().stream().noneMatch(b -> b instanceof TL_iv.pageBlockList));

        act(app, editor, text, "Photo");
        app.waitFor("the gallery", () -> app.viewOf(org.telegram.ui.Cells.PhotoAttachCell.class) != null);
        app.viewOf(org.telegram.ui.Cells.PhotoAttachCell.class).performClick();
        app.tap("Add");
        app.waitFor("the upload", () -> editor.uploads.isEmpty() && !editor.photos.isEmpty());
        // The turned picture goes out upright.
        assertEquals(360, editor.photos.get(0).sizes.get(0).w);
        assertEquals(640, editor.photos.get(0).sizes.get(0).h);
        // The audio page's file becomes an audio block whose item hears the upload (AudioLoadListener).
        act(app, editor, text, "Photo");
        app.tap("Audio");
        app.tap("Morning take");
        app.tap("Add");
        PageBlockNode audio = (PageBlockNode) editor.blocks.stream().filter(b -> ((PageBlockNode) b).block instanceof TL_iv.pageBlockAudio).findFirst().get();
        app.waitFor("the audio upload", () -> editor.pendingLoads.isEmpty() && ((TL_iv.pageBlockAudio) audio.block).audio_id != 0);
        assertEquals(1f, audio.owner.progress, 0f);
        act(app, editor, text, "Place");
        app.waitForText("52.52000, 13.40000");
        app.tap("Add");

        type(app, editor, text, "A thought");
        act(app, editor, text, "Quote");
        type(app, editor, text, "Plans");
        act(app, editor, text, "Heading");
        // A button row: a new button's menu takes a link; a tap on the button cycles its style.
        act(app, editor, other, "Buttons");
        app.tap("Add buttons");
        app.waitForText("Open a link");
        android.widget.ListView menu = app.viewOf(android.widget.ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        app.idle();
        app.typeFirst("https://example.org/b");
        app.tap("OK");
        app.waitFor("a button", () -> app.viewOf(PageButtonView.class) != null);
        press(app, app.viewOf(PageButtonView.class));
        TL_keyboard.PageButton button = ((TL_iv.pageBlockButtonRow) other.block).buttons.get(0);
        assertTrue(button.style.bg_primary);
        assertEquals("https://example.org/b", ((TL_keyboard.TL_inlineButtonTypeUrl) button.type).url);

        int before = ownCount();
        app.tap("Send");
        app.waitFor("the sent message", () -> sentBlocks(before) != null);
        ArrayList<TL_iv.PageBlock> blocks = sentBlocks(before);
        for (Class<?> kind : new Class<?>[] {TL_iv.pageBlockHeading1.class, TL_iv.pageBlockBlockquote.class, TL_iv.pageBlockButtonRow.class,
                TL_iv.pageBlockPhoto.class, TL_iv.pageBlockMap.class, TL_iv.pageBlockAudio.class}) {
            assertTrue(kind.getSimpleName(), blocks.stream().anyMatch(kind::isInstance));
        }
        TL_iv.pageBlockMap map = (TL_iv.pageBlockMap) blocks.stream().filter(b -> b instanceof TL_iv.pageBlockMap).findFirst().get();
        assertEquals(52.52, ((TLRPC.TL_geoPoint) map.geo).lat, 0.001);
        // The own dialog behind the editor shows it through its rich layout.
        app.waitFor("the message in the dialog", () -> app.views().stream().anyMatch(v -> v instanceof org.telegram.ui.Cells.ChatCell
                && ((org.telegram.ui.Cells.ChatCell) v).richLayout != null
                && ((org.telegram.ui.Cells.ChatCell) v).richLayout.message.blocks.size() == blocks.size()
                && ((org.telegram.ui.Cells.ChatCell) v).richLayout.blocks.stream().anyMatch(b -> b instanceof AudioBlockCell
                        && ((AudioBlockCell) b).document != null && ((AudioBlockCell) b).document.id == audio.owner.document.id)));
    }

    /** A finger's tap on the view, as touch events. */
    private static void press(AppDriver app, View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.idle();
    }

    /** The device's media (MediaStore's images and audio): one picture file and one audio file. */
    private static final class Gallery extends ContentProvider {
        private final File picture;
        private final File recording;

        Gallery(File picture, File recording) {
            this.picture = picture;
            this.recording = recording;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(uri.getPath().contains("audio") ? new Object[] {recording.getAbsolutePath(), "Morning take", 3000, "audio/wav"}
                    : new Object[] {1, picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
