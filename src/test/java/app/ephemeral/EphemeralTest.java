/*
 * Sends messages in a group chat and checks the ids they get: a slash command and the bot's reply
 * to it carry ephemeral ids, while plain text gets a regular id and is still in the history after
 * signing out and back in with a recovery code. History is read from MessagesController's dialog
 * history for the chat's dialogId, and find matches by text prefix, so each wait polls until the
 * expected message arrives. The group's full info is awaited before anything is sent.
 */
package app.ephemeral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.dorveno.auth.GuestSignUpTest;
import org.dorveno.auth.RecoverySignInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.SignedInActivity;

/** A bot's ephemeral command in the group of the signed-in screen's "Group" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class EphemeralTest {

    /**
     * Returns the first message in history whose text starts with text, skipping messages with
     * null text, or null when none matches; the waits treat null as not yet arrived.
     */
    private static MessageObject find(ArrayList<MessageObject> history, String text) {
        for (MessageObject message : history) {
            if (message.messageOwner.message != null && message.messageOwner.message.startsWith(text)) {
                return message;
            }
        }
        return null;
    }

    /** Types {@code text} into the dialog's message field and presses Send. */
    private static void send(AppDriver app, ChatActivity chat, String text) {
        app.type("Message", text);
        // Send is clicked on the UI thread, after typing has filled the field.
        app.onUiThread(() -> chat.chatActivityEnterView.getSendButton().performClick());
    }

    private static ChatActivity openGroup(AppDriver app) {
        app.tap("Group");
        app.waitFor("the group", () -> app.activity.getLastFragment() instanceof ChatActivity);
        return (ChatActivity) app.activity.getLastFragment();
    }

    @Test
    public void ephemeralCommandGetsEphemeralIdsAndTheBotsReplyWhilePlainTextGoesAsUsualAndStays() {
        AppDriver app = AppDriver.start();
        String[] codes = GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        ChatActivity chat = openGroup(app);
        // Full info is looked up under -chat.dialogId, the negated dialog id.
        app.waitFor("the group's full info", () -> MessagesController.getInstance(0).getChatFull(-chat.dialogId) != null);
        MessagesController controller = MessagesController.getInstance(0);

        // An empty field sends nothing.
        send(app, chat, " ");
        send(app, chat, "/tldr");
        // The field is empty after sending the command, so the text went out.
        assertEquals("", chat.chatActivityEnterView.getEditField().getText().toString());
        app.waitFor("the command", () -> find(controller.getDialogHistory(chat.dialogId), "/tldr") != null);
        MessageObject command = find(controller.getDialogHistory(chat.dialogId), "/tldr");
        assertTrue(MessageObject.isEphemeralId(command.messageOwner.id));
        // Of the bits under mask 0x70000000, the command's id must have exactly those of
        // 0x60000000 set.
        assertEquals(0x60000000, command.messageOwner.id & 0x70000000);
        app.waitFor("the bot's reply", () -> find(controller.getDialogHistory(chat.dialogId), "This week in one line") != null);
        MessageObject reply = find(controller.getDialogHistory(chat.dialogId), "This week in one line");
        assertTrue(MessageObject.isEphemeralId(reply.messageOwner.id));
        // The reply points back at the command through the command's ephemeral id.
        assertEquals(command.messageOwner.id, reply.messageOwner.reply_to.reply_to_msg_id);
        // No message in the history has blank text, so the blank send added nothing.
        assertTrue(controller.getDialogHistory(chat.dialogId).stream().noneMatch(message -> message.messageOwner.message.trim().isEmpty()));

        send(app, chat, "hello");
        app.waitFor("the plain message", () -> find(controller.getDialogHistory(chat.dialogId), "hello") != null);
        // Plain text gets a regular id, even right after a command.
        assertFalse(MessageObject.isEphemeralId(find(controller.getDialogHistory(chat.dialogId), "hello").messageOwner.id));

        // Signed out and in again, the group loads its history anew: the message is there.
        String handle = UserConfig.getInstance(0).getCurrentUser().username;
        // The handle is read before signing out, while the current user is still set.
        RecoverySignInTest.signOut(app);
        // codes[0], the first code returned by sign-up, signs back in.
        RecoverySignInTest.recover(app, handle, codes[0]);
        app.waitFor("the signed-in screen", () -> app.activity.getLastFragment() instanceof SignedInActivity);
        ChatActivity again = openGroup(app);
        // Waits on the new chat's dialogId until the reloaded history contains the plain message.
        app.waitFor("the plain message again", () -> find(controller.getDialogHistory(again.dialogId), "hello") != null);
    }
}
