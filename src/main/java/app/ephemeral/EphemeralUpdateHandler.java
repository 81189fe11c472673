/*
 * Routes each incoming new or edited ephemeral message into one of five buckets. An anchored
 * message goes raw into anchorBatch, whatever its welcome flag. A welcome message is converted at
 * once and stored with its MessageObject in a welcome bucket. Any other message waits raw in
 * newBatch or editBatch for a later convertAll.
 */
package app.ephemeral;

import java.util.concurrent.ConcurrentHashMap;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_ephemeral;
import org.telegram.tgnet.tl.TL_update;

/**
 * Sorts incoming ephemeral message updates into buckets.
 */
public final class EphemeralUpdateHandler {
    /**
     * The welcome buckets are plain buckets that already hold converted messages, so they have no
     * convertAll.
     */
    public final EphemeralMessageBucket welcomeNewBuffer = new EphemeralMessageBucket();
    public final EphemeralMessageBucket welcomeEditBuffer = new EphemeralMessageBucket();
    public final EphemeralBatch newBatch = new EphemeralBatch();
    public final EphemeralBatch editBatch = new EphemeralBatch();
    public final EphemeralBatch anchorBatch = new EphemeralBatch();

    public final void handleEditEphemeral(TL_update.TL_updateEditEphemeralMessage tL_updateEditEphemeralMessage, int n, ConcurrentHashMap concurrentHashMap, ConcurrentHashMap concurrentHashMap2) {
        TL_ephemeral.EphemeralMessage ephemeralMessage = tL_updateEditEphemeralMessage.message;
        // The anchor check comes first, so an anchored welcome message is batched with the anchors
        // rather than converted here.
        if (ephemeralMessage.anchor_msg_id != 0) {
            this.anchorBatch.ephemeralMessages.add(ephemeralMessage);
        } else if (ephemeralMessage.welcome) {
            TLRPC.TL_message tL_message = EphemeralMessageHelper.toTlMessage(ephemeralMessage);
            MessageObject messageObject = new MessageObject(n, tL_message, concurrentHashMap, concurrentHashMap2, true, true);
            // An edited welcome message takes the current time from the account's
            // ConnectionsManager as its edit date. This is set after its MessageObject is built.
            tL_message.edit_date = ConnectionsManager.getInstance(n).getCurrentTime();
            tL_message.flags |= 0x8000;
            EphemeralMessageBucket.addEphemeral(this.welcomeEditBuffer, ephemeralMessage, tL_message, messageObject);
        } else {
            this.editBatch.ephemeralMessages.add(ephemeralMessage);
        }
    }

    /**
     * Uses the same routing as handleEditEphemeral, except that welcome messages get no edit date.
     */
    public final void handleNewEphemeral(TL_update.TL_updateNewEphemeralMessage tL_updateNewEphemeralMessage, int n, ConcurrentHashMap concurrentHashMap, ConcurrentHashMap concurrentHashMap2) {
        TL_ephemeral.EphemeralMessage ephemeralMessage = tL_updateNewEphemeralMessage.message;
        if (ephemeralMessage.anchor_msg_id != 0) {
            this.anchorBatch.ephemeralMessages.add(ephemeralMessage);
        } else if (ephemeralMessage.welcome) {
            TLRPC.TL_message tL_message = EphemeralMessageHelper.toTlMessage(ephemeralMessage);
            MessageObject messageObject = new MessageObject(n, tL_message, concurrentHashMap, concurrentHashMap2, true, true);
            EphemeralMessageBucket.addEphemeral(this.welcomeNewBuffer, ephemeralMessage, tL_message, messageObject);
        } else {
            this.newBatch.ephemeralMessages.add(ephemeralMessage);
        }
    }
}
