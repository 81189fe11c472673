/*
 * Opens the rich-message editor for a guest account, types a slash into its first field to bring
 * up the command popup, narrows the rows by typing more, and picks the divider command, checking
 * that one divider block is added.
 */
package app.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.AppDriver;
import org.telegram.ui.Components.a60;

/** The page editor's command popup over a text block, from the "New rich message" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class CommandPopupTest {

    @Test
    public void aSlashShowsTheCommandRowsTypingNarrowsThemAndAPickAddsItsBlock() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        // Set before the editor opens, since without premium the editor shows the premium sheet
        // instead.
        UserConfig.getInstance(0).getCurrentUser().premium = true;
        app.tap("New rich message");
        app.waitFor("the editor", () -> app.viewOf(ComposeHost.class) != null);
        AudioAdapter editor = app.viewOf(ComposeHost.class).editor;
        // Taken before typing so the pick can be checked as adding exactly one block.
        int blocks = editor.blocks.size();

        app.typeFirst("/");
        app.waitFor("the command popup", () -> editor.commandPopup.modelMatrix instanceof a60
                && ((a60) editor.commandPopup.modelMatrix).D());
        assertTrue(app.shows("/paragraph") && app.shows("/list") && app.shows("/divider"));

        app.typeFirst("/di");
        app.waitFor("only the divider", () -> app.shows("/divider") && !app.shows("/paragraph"));
        assertFalse(app.shows("/list"));

        app.tap("/divider");
        app.waitFor("the divider block", () -> editor.blocks.size() == blocks + 1);
        // Each block is cast to PageBlockNode to reach its block, so a node of another type fails
        // the test with a ClassCastException.
        assertTrue(editor.blocks.stream().anyMatch(node -> ((PageBlockNode) node).block instanceof TL_iv.pageBlockDivider));
    }
}
