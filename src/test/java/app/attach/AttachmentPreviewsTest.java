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
import org.telegram.ui.Components.RadialProgress2;

/** A document message's and a link message's previews in the digest bot's dialog, and the page-down button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class AttachmentPreviewsTest {

    private static ChatCell cellWith(AppDriver app, boolean document) {
        for (View view : app.views()) {
            if (view instanceof ChatCell && (document ? ((ChatCell) view).documentPreview : ((ChatCell) view).linkPreview) != null) {
                return (ChatCell) view;
            }
        }
        return null;
    }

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
        app.waitFor("the dialog", () -> app.activity.getLastFragment() instanceof ChatActivity);
        ChatActivity chat = (ChatActivity) app.activity.getLastFragment();
        RecyclerView list = list(chat.fragmentView);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        // The newest messages are the document and the link.
        app.waitFor("the document's preview", () -> cellWith(app, true) != null);
        ChatCell documentCell = cellWith(app, true);
        assertEquals(MockBot.DOCUMENT_FILE_NAME, documentCell.documentPreview.title.toString());
        assertEquals(RadialProgress2.ICON_FILE, documentCell.documentPreview.progress.getIcon());
        assertTrue(documentCell.attachView.getHeight() > 0);
        app.waitFor("the link's preview", () -> cellWith(app, false) != null);
        assertEquals(MockBot.LINK_URL, cellWith(app, false).linkPreview.url);

        // Away from the newest, page-down shows; a tap goes back there and hides it.
        app.onUiThread(() -> list.scrollToPosition(0));
        for (int i = 0; i < 25; i++) {
            app.idle();
        }
        View pageDown = (View) chat.floatingButtons.buttonHolders[ChatActivity.PAGE_DOWN].first;
        assertEquals(View.VISIBLE, pageDown.getVisibility());
        app.onUiThread(pageDown::performClick);
        for (int i = 0; i < 25; i++) {
            app.idle();
        }
        assertEquals(list.getAdapter().getItemCount() - 1, layout.findLastVisibleItemPosition());
    }
}
