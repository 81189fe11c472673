package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/**
 * Ephemeral messages: messages between a user and a bot in a chat that only the two of them see.
 * They have their own id sequence on the server and are not part of the chat's history.
 */
public class TL_ephemeral {

    /** An ephemeral message. */
    public static abstract class EphemeralMessage extends TLObject {
        public int flags;
        /** Sent by this account; flag 0x1. */
        public boolean out;
        /** The bot's greeting to a user who joined, sent to no receiver in particular; flag 0x4. */
        public boolean welcome;
        /** Not to be forwarded or saved; flag 0x8. */
        public boolean noforwards;
        /** Media shown above the text; flag 0x10. */
        public boolean invert_media;
        /** Its id in the sequence of ephemeral messages. */
        public int id;
        /** Its author; flag 0x20. */
        public TLRPC.Peer from_id;
        public TLRPC.Peer peer_id;
        /** The bot of the exchange: the one a user wrote to, or the one that answers; 0 for a welcome send. */
        public long receiver_id;
        /** The forum topic it belongs to; flag 0x2. */
        public int top_msg_id;
        public int date;
        public String message;
        /** Its formatting; flag 0x40. */
        public ArrayList<TLRPC.MessageEntity> entities = new ArrayList<>();
        /** Its media; flag 0x80. */
        public TLRPC.MessageMedia media;
        /** Its keyboard; flag 0x100. */
        public TLRPC.ReplyMarkup reply_markup;
        /** The message it answers; flag 0x200. */
        public TLRPC.MessageReplyHeader reply_to;
        /** Its text as a rich message; flag 0x400. */
        public TL_iv.RichMessage rich_message;
        /** The bot it was sent through; flag 0x800. */
        public long via_bot_id;
        /** The ordinary message of the chat that it is shown under; flag 0x1000. */
        public int anchor_msg_id;

        public static EphemeralMessage TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            EphemeralMessage result = null;
            switch (constructor) {
                case TL_ephemeralMessage.constructor:
                    result = new TL_ephemeralMessage();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in EphemeralMessage", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_ephemeralMessage extends EphemeralMessage {
        public static final int constructor = 0x7e050207;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            out = (flags & 0x1) != 0;
            welcome = (flags & 0x4) != 0;
            noforwards = (flags & 0x8) != 0;
            invert_media = (flags & 0x10) != 0;
            id = stream.readInt32(exception);
            if ((flags & 0x20) != 0) {
                from_id = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            peer_id = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            receiver_id = stream.readInt64(exception);
            if ((flags & 0x2) != 0) {
                top_msg_id = stream.readInt32(exception);
            }
            date = stream.readInt32(exception);
            message = stream.readString(exception);
            if ((flags & 0x40) != 0) {
                Vector<TLRPC.MessageEntity> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.MessageEntity::TLdeserialize);
                if (vector == null) {
                    return;
                }
                entities.addAll(vector.objects);
            }
            if ((flags & 0x80) != 0) {
                media = TLRPC.MessageMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x100) != 0) {
                reply_markup = TLRPC.ReplyMarkup.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x200) != 0) {
                reply_to = TLRPC.MessageReplyHeader.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x400) != 0) {
                rich_message = TL_iv.RichMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x800) != 0) {
                via_bot_id = stream.readInt64(exception);
            }
            if ((flags & 0x1000) != 0) {
                anchor_msg_id = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = out ? (flags | 0x1) : (flags & ~0x1);
            flags = top_msg_id != 0 ? (flags | 0x2) : (flags & ~0x2);
            flags = welcome ? (flags | 0x4) : (flags & ~0x4);
            flags = noforwards ? (flags | 0x8) : (flags & ~0x8);
            flags = invert_media ? (flags | 0x10) : (flags & ~0x10);
            flags = from_id != null ? (flags | 0x20) : (flags & ~0x20);
            flags = entities != null && !entities.isEmpty() ? (flags | 0x40) : (flags & ~0x40);
            flags = media != null ? (flags | 0x80) : (flags & ~0x80);
            flags = reply_markup != null ? (flags | 0x100) : (flags & ~0x100);
            flags = reply_to != null ? (flags | 0x200) : (flags & ~0x200);
            flags = rich_message != null ? (flags | 0x400) : (flags & ~0x400);
            flags = via_bot_id != 0 ? (flags | 0x800) : (flags & ~0x800);
            flags = anchor_msg_id != 0 ? (flags | 0x1000) : (flags & ~0x1000);
            stream.writeInt32(flags);
            stream.writeInt32(id);
            if ((flags & 0x20) != 0) {
                from_id.serializeToStream(stream);
            }
            peer_id.serializeToStream(stream);
            stream.writeInt64(receiver_id);
            if ((flags & 0x2) != 0) {
                stream.writeInt32(top_msg_id);
            }
            stream.writeInt32(date);
            stream.writeString(message);
            if ((flags & 0x40) != 0) {
                Vector.serialize(stream, entities);
            }
            if ((flags & 0x80) != 0) {
                media.serializeToStream(stream);
            }
            if ((flags & 0x100) != 0) {
                reply_markup.serializeToStream(stream);
            }
            if ((flags & 0x200) != 0) {
                reply_to.serializeToStream(stream);
            }
            if ((flags & 0x400) != 0) {
                rich_message.serializeToStream(stream);
            }
            if ((flags & 0x800) != 0) {
                stream.writeInt64(via_bot_id);
            }
            if ((flags & 0x1000) != 0) {
                stream.writeInt32(anchor_msg_id);
            }
        }
    }

    /**
     * ephemeral.sendMessage: sends a message in the chat peer that only the bot receiver_id (and
     * the sender) sees; a welcome send goes to no receiver (TL_inputUserEmpty). Answered with the
     * Updates that carry the new ephemeral message.
     */
    public static class TL_sendMessage extends TLObject {
        public static final int constructor = 0x7e050208;

        public int flags;
        /** A welcome send; flag 0x1. */
        public boolean welcome;
        /** Media shown above the text; flag 0x2. */
        public boolean invert_media;
        public TLRPC.InputPeer peer;
        public TLRPC.InputUser receiver_id;
        /** The inline query it answers, or 0; flag 0x4. */
        public long query_id;
        public String message;
        /** Its formatting; flag 0x8. */
        public ArrayList<TLRPC.MessageEntity> entities = new ArrayList<>();
        /** Its media; flag 0x10. */
        public TLRPC.InputMedia media;
        /** Its keyboard; flag 0x20. */
        public TLRPC.ReplyMarkup reply_markup;
        /** Its text as a rich message; flag 0x40. */
        public TL_iv.RichMessage rich_message;
        public long random_id;
        /** The message it answers; flag 0x80. */
        public TLRPC.InputReplyTo reply_to;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            welcome = (flags & 0x1) != 0;
            invert_media = (flags & 0x2) != 0;
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            receiver_id = TLRPC.InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x4) != 0) {
                query_id = stream.readInt64(exception);
            }
            message = stream.readString(exception);
            if ((flags & 0x8) != 0) {
                Vector<TLRPC.MessageEntity> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.MessageEntity::TLdeserialize);
                if (vector == null) {
                    return;
                }
                entities.addAll(vector.objects);
            }
            if ((flags & 0x10) != 0) {
                media = TLRPC.InputMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x20) != 0) {
                reply_markup = TLRPC.ReplyMarkup.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x40) != 0) {
                rich_message = TL_iv.RichMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            random_id = stream.readInt64(exception);
            if ((flags & 0x80) != 0) {
                reply_to = TLRPC.InputReplyTo.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = welcome ? (flags | 0x1) : (flags & ~0x1);
            flags = invert_media ? (flags | 0x2) : (flags & ~0x2);
            flags = query_id != 0 ? (flags | 0x4) : (flags & ~0x4);
            flags = entities != null && !entities.isEmpty() ? (flags | 0x8) : (flags & ~0x8);
            flags = media != null ? (flags | 0x10) : (flags & ~0x10);
            flags = reply_markup != null ? (flags | 0x20) : (flags & ~0x20);
            flags = rich_message != null ? (flags | 0x40) : (flags & ~0x40);
            flags = reply_to != null ? (flags | 0x80) : (flags & ~0x80);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            receiver_id.serializeToStream(stream);
            if ((flags & 0x4) != 0) {
                stream.writeInt64(query_id);
            }
            stream.writeString(message);
            if ((flags & 0x8) != 0) {
                Vector.serialize(stream, entities);
            }
            if ((flags & 0x10) != 0) {
                media.serializeToStream(stream);
            }
            if ((flags & 0x20) != 0) {
                reply_markup.serializeToStream(stream);
            }
            if ((flags & 0x40) != 0) {
                rich_message.serializeToStream(stream);
            }
            stream.writeInt64(random_id);
            if ((flags & 0x80) != 0) {
                reply_to.serializeToStream(stream);
            }
        }
    }
}
