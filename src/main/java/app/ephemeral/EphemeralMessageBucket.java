/*
 * Holds ephemeral messages in arrival order, and for each dialog id keeps a messages container and
 * a list of MessageObjects. addEphemeral fills all three from a message the caller has already
 * converted.
 */
package app.ephemeral;

import java.util.ArrayList;

import app.util.map.LongSparseMap;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_ephemeral;

/**
 * Collects ephemeral messages together with their converted messages, grouped by dialog id.
 */
public class EphemeralMessageBucket {
    public final ArrayList ephemeralMessages = new ArrayList();
    public final LongSparseMap messagesByDialog = new LongSparseMap();
    public final LongSparseMap callbacksByDialog = new LongSparseMap();

    /**
     * Nothing is converted here: the caller passes the converted message and its MessageObject,
     * and the dialog id comes from the converted message.
     */
    public static final void addEphemeral(EphemeralMessageBucket ephemeralMessage, TL_ephemeral.EphemeralMessage ephemeralMessage2, TLRPC.TL_message tL_message, MessageObject messageObject) {
        LongSparseMap longSparseMap = ephemeralMessage.callbacksByDialog;
        long j = MessageObject.getDialogId(tL_message);
        ephemeralMessage.ephemeralMessages.add(ephemeralMessage2);
        LongSparseMap longSparseMap2 = ephemeralMessage.messagesByDialog;
        TLRPC.messages_Messages messages_messages = (TLRPC.TL_messages_messages) longSparseMap2.get(j);
        if (messages_messages == null) {
            messages_messages = new TLRPC.TL_messages_messages();
            longSparseMap2.put(j, messages_messages);
        }
        messages_messages.messages.add(tL_message);
        ArrayList arrayList = (ArrayList) longSparseMap.get(j);
        if (arrayList == null) {
            // When the list is missing, it is obtained from DorveNoViewUtils.collectList for this
            // map and key, rather than built inline as for the message map above.
            arrayList = DorveNoViewUtils.collectList(longSparseMap, j);
        }
        arrayList.add(messageObject);
    }

}
