/*
 * Converts the raw ephemeral messages collected in the inherited list into regular messages. Each
 * result is filed under its dialog id, both in the per-dialog messages container and in the
 * per-dialog MessageObject list.
 */
package app.ephemeral;

import java.util.AbstractMap;
import java.util.ArrayList;

import app.util.map.LongSparseMap;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_ephemeral;

/**
 * Converts all collected ephemeral messages and groups the results by dialog id.
 */
public final class EphemeralBatch
        extends EphemeralMessageBucket {
    public final void convertAll(int n, AbstractMap map, AbstractMap map2, int n2) {
        // Nothing clears ephemeralMessages or the maps, so a second call appends every conversion
        // again.
        for (Object e : EphemeralBatch.this.ephemeralMessages) {
            TLRPC.Message message = EphemeralMessageHelper.toTlMessage((TL_ephemeral.EphemeralMessage) e);
            MessageObject messageObject = new MessageObject(n, message, map, map2, true, true);
            long j = MessageObject.getDialogId(message);
            // A non-zero n2 is written as edit_date and its flag bit is set, while 0 leaves the
            // message unedited. This happens after the MessageObject has been constructed.
            if (n2 != 0) {
                message.edit_date = n2;
                message.flags |= 0x8000;
            }
            LongSparseMap longSparseMap = this.messagesByDialog;
            TLRPC.messages_Messages messages_messages = (TLRPC.TL_messages_messages) longSparseMap.get(j);
            if (messages_messages == null) {
                messages_messages = new TLRPC.TL_messages_messages();
                longSparseMap.put(j, messages_messages);
            }
            messages_messages.messages.add(message);
            LongSparseMap longSparseMap2 = this.callbacksByDialog;
            ArrayList arrayList = (ArrayList) longSparseMap2.get(j);
            if (arrayList == null) {
                arrayList = new ArrayList();
                longSparseMap2.put(j, arrayList);
            }
            arrayList.add(messageObject);
        }
    }
}
