package app.ephemeral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.dorveno.auth.GuestSignUpTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessageParams;
import org.telegram.ui.AppDriver;
import org.telegram.ui.ChatActivity;

/** A bot's ephemeral command in the group of the signed-in screen's "Group" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class EphemeralTest {

    private static MessageObject find(ArrayList<MessageObject> history, String text) {
        for (MessageObject message : history) {
            if (message.messageOwner.message != null && message.messageOwner.message.startsWith(text)) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void ephemeralCommandGetsEphemeralIdsAndTheBotsReplyWhilePlainTextGoesAsUsual() {
        AppDriver app = AppDriver.start();
        GuestSignUpTest.signUpAsGuest(app);
        GuestSignUpTest.giveName(app, "Ida");
        app.tap("Group");
        app.waitFor("the group", () -> app.activity.getLastFragment() instanceof ChatActivity);
        ChatActivity chat = (ChatActivity) app.activity.getLastFragment();
        app.waitFor("the group's full info", () -> MessagesController.getInstance(0).getChatFull(-chat.dialogId) != null);
        MessagesController controller = MessagesController.getInstance(0);

        app.onUiThread(() -> chat.getSendMessagesHelper().sendMessage(SendMessageParams.of("/tldr", chat.dialogId, null, null, null, false, null, null, null, true, 0, 0, null, false)));
        app.waitFor("the command", () -> find(controller.getDialogHistory(chat.dialogId), "/tldr") != null);
        MessageObject command = find(controller.getDialogHistory(chat.dialogId), "/tldr");
        assertTrue(MessageObject.isEphemeralId(command.messageOwner.id));
        assertEquals(0x60000000, command.messageOwner.id & 0x70000000);
        app.waitFor("the bot's reply", () -> find(controller.getDialogHistory(chat.dialogId), "This week in one line") != null);
        MessageObject reply = find(controller.getDialogHistory(chat.dialogId), "This week in one line");
        assertTrue(MessageObject.isEphemeralId(reply.messageOwner.id));
        assertEquals(command.messageOwner.id, reply.messageOwner.reply_to.reply_to_msg_id);

        app.onUiThread(() -> chat.getSendMessagesHelper().sendMessage(SendMessageParams.of("hello", chat.dialogId, null, null, null, false, null, null, null, true, 0, 0, null, false)));
        app.waitFor("the plain message", () -> find(controller.getDialogHistory(chat.dialogId), "hello") != null);
        assertFalse(MessageObject.isEphemeralId(find(controller.getDialogHistory(chat.dialogId), "hello").messageOwner.id));
    }
}
