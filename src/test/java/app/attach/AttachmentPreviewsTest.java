/*
 * Drives the app under Robolectric from guest sign-up into the first dialog, then waits for each
 * kind of attachment preview to appear among the visible chat cells and checks its data against
 * the MockBot constants. It then taps the document to download it, and scrolls to the list's start
 * to check that the page-down button shows and brings the list back to its last item. cellWith and
 * list search the live view tree, so each lookup is repeated inside waitFor until the UI catches
 * up.
 */
package app.attach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.backend.mock.MockBot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.ChatActivity;
import org.telegram.messenger.FileLoader;

import ui.attach.DocumentImageDrawable;
import ui.attach.DocumentProgressDrawable;
import ui.attach.LinkPreviewDrawable;
import ui.attach.LocationDrawable;
import ui.attach.MessageImageDrawable;

/** The previews of a photo, a place, a document (and its download) and a link in the digest bot's dialog, and the page-down button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class AttachmentPreviewsTest {

    /** The cell whose attachment is a {@code preview} (a media preview's class, or the link's). */
    private static ChatCell cellWith(AppDriver app, Class<?> preview) {
        // Returns the first matching cell in app.views() order, or null; isInstance is false for a
        // null preview, so cells without one are skipped. Link previews sit in their own field,
        // hence the switch on the class asked for.
        for (View view : app.views()) {
            if (view instanceof ChatCell && preview.isInstance(preview == LinkPreviewDrawable.class ? ((ChatCell) view).linkPreview : ((ChatCell) view).mediaPreview)) {
                return (ChatCell) view;
            }
        }
        return null;
    }

    /**
     * Depth-first search: the root itself, then each child in index order, returning the first
     * RecyclerView met, or null when the tree holds none.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void previewsShowAndPageDownGoesToTheNewest() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Messages");
        // The dialog opens asynchronously after the tap, so the fragment is read only once it is
        // on top.
        app.waitFor("the dialog", () -> app.activity.getLastFragment() instanceof ChatActivity);
        ChatActivity chat = (ChatActivity) app.activity.getLastFragment();
        RecyclerView list = list(chat.fragmentView);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        // The newest messages are the photo (downloaded first), the place, the document and the link.
        app.waitFor("the photo", () -> cellWith(app, MessageImageDrawable.class) != null
                && cellWith(app, MessageImageDrawable.class).mediaPreview.imageReceiver.getBitmap() != null);
        app.waitFor("the place", () -> cellWith(app, LocationDrawable.class) != null);
        // A delta of 0 demands exactly the latitude the mock sent.
        assertEquals(MockBot.PLACE_LAT, ((LocationDrawable) cellWith(app, LocationDrawable.class).mediaPreview).media.geo.lat, 0);
        app.waitFor("the document's thumbnail", () -> cellWith(app, DocumentImageDrawable.class) != null
                && cellWith(app, DocumentImageDrawable.class).mediaPreview.imageReceiver.getBitmap() != null);
        ChatCell documentCell = cellWith(app, DocumentImageDrawable.class);
        assertEquals(MockBot.DOCUMENT_FILE_NAME, FileLoader.getDocumentFileName(documentCell.messageObject.getDocument()));
        // Checks the attach view has been laid out with a height before it is clicked.
        assertTrue(documentCell.attachView.getHeight() > 0);
        // A tap downloads it: the progress shows, then the thumbnail again.
        app.onUiThread(documentCell.attachView::performClick);
        // Progress above 0 shows the download has begun, not only that the progress drawable was
        // swapped in.
        app.waitFor("the download's progress", () -> cellWith(app, DocumentProgressDrawable.class) != null
                && ((DocumentProgressDrawable) cellWith(app, DocumentProgressDrawable.class).mediaPreview).progress.getProgress() > 0);
        app.waitFor("the downloaded document", () -> cellWith(app, DocumentImageDrawable.class) != null
                && FileLoader.getDocumentFile(cellWith(app, DocumentImageDrawable.class).messageObject.getDocument()) != null);
        app.waitFor("the link's preview", () -> cellWith(app, LinkPreviewDrawable.class) != null);
        assertEquals(MockBot.LINK_URL, cellWith(app, LinkPreviewDrawable.class).linkPreview.url);

        // Away from the newest, page-down shows; a tap goes back there and hides it.
        app.onUiThread(() -> list.scrollToPosition(0));
        // Twenty-five idle passes give the scroll and the button's show animation time to settle
        // before its visibility is read.
        for (int i = 0; i < 25; i++) {
            app.idle();
        }
        View pageDown = (View) chat.floatingButtons.buttonHolders[ChatActivity.PAGE_DOWN].first;
        assertEquals(View.VISIBLE, pageDown.getVisibility());
        app.onUiThread(pageDown::performClick);
        for (int i = 0; i < 25; i++) {
            app.idle();
        }
        // The newest message is the adapter's last item, so it must be the last one visible after
        // the page-down tap.
        assertEquals(list.getAdapter().getItemCount() - 1, layout.findLastVisibleItemPosition());
    }
}
