/*
 * Reads and writes a chat's bot record in the TL wire format. BotInfo.TLdeserialize picks the
 * subclass from the constructor id the caller has already read. That subclass's readParams then
 * fills the fields in the order its serializeToStream writes them. An unknown id throws when
 * exception is set; otherwise it yields null.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** Bot constructors. */
public class TL_bots {

    /** What a chat knows of one of its bots: the bot's user id and its commands. */
    public static abstract class BotInfo extends TLObject {
        public long user_id;
        public ArrayList<TLRPC.BotCommand> commands = new ArrayList<>();

        /**
         * The caller has consumed the constructor int already. Only the one listed id maps to a
         * class, so any other id leaves result null.
         */
        public static BotInfo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            BotInfo result = null;
            switch (constructor) {
                case TL_botInfo.constructor:
                    result = new TL_botInfo();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in BotInfo", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_botInfo extends BotInfo {
        public static final int constructor = 0x7e050206;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            Vector<TLRPC.BotCommand> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.BotCommand::TLdeserialize);
            // If the commands vector comes back null, reading stops here and commands stays as it
            // was, empty for a new object.
            if (vector == null) {
                return;
            }
            commands.addAll(vector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            Vector.serialize(stream, commands);
        }
    }
}
