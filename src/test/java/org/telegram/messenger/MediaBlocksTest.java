/*
 * Opens the digest behind the signed-in screen's "Messages" row and works its audio, document and
 * photo blocks by touch. openDialog signs up a guest only when no account is signed in yet. block
 * and cell find the digest's ChatCell and the blocks of its richLayout, and tapBlock turns a point
 * inside a block into a touch on the cell. The audio test expects playState to go 2, 0, 1, 0. The
 * document test expects a download that can be cancelled, then completes and opens. The photo test
 * draws the cell until a bitmap arrives, then compares its centre pixel with MockBot.PHOTO_COLOR.
 */
package org.telegram.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockBot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.SignedInActivity;

/** The digest's audio, document and photo blocks, from the signed-in screen's "Messages" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so every block of the digest is laid out.
@Config(qualifiers = "w400dp-h3200dp")
public class MediaBlocksTest {

    private static AppDriver openDialog() {
        AppDriver app = AppDriver.start();
        // The account stays signed in for the tests after the first in this JVM.
        if (!(app.activity.getLastFragment() instanceof SignedInActivity)) {
            GuestSignUpTest.signUpAsGuest(app);
            GuestSignUpTest.giveName(app, "Ida");
        }
        app.tap("Messages");
        // The digest counts as laid out once a PhotoBlock can be found in it.
        app.waitFor("the digest", () -> block(app, PhotoBlock.class) != null);
        return app;
    }

    /** The digest's block of the given class. */
    private static <T extends BaseMessageCell> T block(AppDriver app, Class<T> type) {
        ChatCell cell = cell(app);
        if (cell == null) {
            return null;
        }
        for (BaseMessageCell block : cell.richLayout.blocks) {
            if (type.isInstance(block)) {
                return type.cast(block);
            }
        }
        return null;
    }

    private static ChatCell cell(AppDriver app) {
        for (View view : app.views()) {
            // Takes the first visible ChatCell whose richLayout is set and is not multipart.
            if (view instanceof ChatCell && ((ChatCell) view).richLayout != null && !((ChatCell) view).richLayout.multipart) {
                return (ChatCell) view;
            }
        }
        return null;
    }

    /** A finger's tap at (x, y) of the block, in the block's own space, through its cell. */
    private static void tapBlock(AppDriver app, BaseMessageCell block, float x, float y) {
        ChatCell cell = cell(app);
        RichMessageLayout layout = cell.richLayout;
        // top adds up the heights of the visible blocks above the target; hidden blocks take no
        // room.
        int top = 0;
        for (BaseMessageCell other : layout.blocks) {
            if (other == block) {
                break;
            }
            if (other.isVisible()) {
                top += other.getHeight();
            }
        }
        // Maps block space to cell space: x gains dp(20) and loses the layout's leftInset, and y
        // gains the cell's contentTop and the heights above.
        float cellX = AndroidUtilities.dp(20) + x - layout.leftInset;
        float cellY = cell.contentTop + top + y;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cellX, cellY, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cellX, cellY, 0);
        cell.dispatchTouchEvent(down);
        cell.dispatchTouchEvent(up);
        // Runs the UI work that the tap posted.
        app.idle();
    }

    @Test
    public void audioDownloadsThenPlaysAndPauses() {
        AppDriver app = openDialog();
        AudioBlockCell audio = block(app, AudioBlockCell.class);
        File file = FileLoader.getPathToAttach(audio.document, null, true, true);
        // The media player shadow plays only sources it has media info for; this file is given a
        // 2000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Before the file exists, playState is 2.
        assertEquals(2, audio.playState);

        // Taps 24 dp inside the block's padding.
        float x = audio.leftPadding + AndroidUtilities.dp(24);
        float y = audio.topPadding + AndroidUtilities.dp(24);
        tapBlock(app, audio, x, y);
        // The first tap downloads the file, and playState turns 0 once the file is on disk.
        app.waitFor("the download", () -> file.exists() && audio.playState == 0);
        tapBlock(app, audio, x, y);
        app.waitFor("playing", () -> audio.playState == 1);
        assertTrue(MediaController.getInstance().isPlayingMessage(audio.audioItem));

        tapBlock(app, audio, x, y);
        // The third tap pauses at once, so this is checked without waiting.
        assertEquals(0, audio.playState);
        assertTrue(MediaController.getInstance().isMessagePaused());
    }

    @Test
    public void documentDownloadsWithProgressOpensAndCancels() {
        AppDriver app = openDialog();
        PageBlockDocumentCell doc = block(app, PageBlockDocumentCell.class);
        File file = FileLoader.getPathToAttach(doc.document, null, true, true);
        // Deleting the file first makes the download start from nothing, even after an earlier run
        // left it behind.
        file.delete();
        float x = doc.textLeft + AndroidUtilities.dp(40);
        float y = AndroidUtilities.dp(30);

        // A tap starts the download; a second one while it runs cancels it.
        tapBlock(app, doc, x, y);
        // Download progress is keyed by the attachment's file name.
        String name = FileLoader.getAttachFileName(doc.document);
        app.waitFor("some progress", () -> LoadingProgressStore.getInstance().getFileProgress(name) != null
                && LoadingProgressStore.getInstance().getFileProgress(name) > 0);
        tapBlock(app, doc, x, y);
        // Cancelling removes the progress entry, and no file is left behind.
        app.waitFor("the cancel", () -> LoadingProgressStore.getInstance().getFileProgress(name) == null);
        app.idle();
        assertFalse(file.exists());

        tapBlock(app, doc, x, y);
        app.waitFor("the whole file", () -> file.exists() && doc.downloadState == 0);
        // The finished file must be exactly 600 KiB.
        assertEquals(600 * 1024, file.length());
        tapBlock(app, doc, x, y);
        // A tap on the downloaded document starts an ACTION_VIEW whose URI ends with the file's
        // name.
        Intent view = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith(file.getName()));
    }

    @Test
    public void photoShowsTheMocksPicture() {
        AppDriver app = openDialog();
        // The framework doesn't draw here: each look draws the cell, as the screen would.
        app.waitFor("the photo", () -> {
            ChatCell cell = cell(app);
            // Draws into an offscreen bitmap the size of the cell, which is what gets the image
            // receiver to load.
            cell.draw(new android.graphics.Canvas(Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888)));
            return block(app, PhotoBlock.class).imageReceiver.getBitmap() != null;
        });
        Bitmap bitmap = block(app, PhotoBlock.class).imageReceiver.getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Red and green may each differ by at most 11, which leaves room for scaling and decoding.
        assertTrue(Math.abs(Color.green(pixel) - Color.green(MockBot.PHOTO_COLOR)) < 12
                && Math.abs(Color.red(pixel) - Color.red(MockBot.PHOTO_COLOR)) < 12);
    }
}
