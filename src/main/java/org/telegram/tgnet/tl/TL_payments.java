package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** payments.* types of the affiliate programs of bots. */
public class TL_payments {

    /** An affiliate program of a bot that the user joined: the bot, the user's link and share, and when they joined. */
    public static class connectedBotStarRef extends TLObject {
        public static final int constructor = 0x7e0a0040;

        public int flags;
        public boolean revoked;
        public String url;
        public int date;
        public long bot_id;
        public int commission_permille;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            revoked = (flags & 0x2) != 0;
            url = stream.readString(exception);
            date = stream.readInt32(exception);
            bot_id = stream.readInt64(exception);
            commission_permille = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = revoked ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeString(url);
            stream.writeInt32(date);
            stream.writeInt64(bot_id);
            stream.writeInt32(commission_permille);
        }
    }
}
