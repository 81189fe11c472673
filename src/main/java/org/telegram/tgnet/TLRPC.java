package org.telegram.tgnet;

import java.util.ArrayList;

import org.dorveno.auth.DorvenoAuthResponses;
import org.dorveno.auth.TL_dorveno_sentCodeVerifyUrl;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The core TL types of the app: users, chats, messages, peers, updates, auth, help, contacts and
 * messages requests with their replies. Abstract bases parse their subclasses by constructor id.
 */
public class TLRPC {

    public static class TL_error extends TLObject {
        public static final int constructor = 0x2144ca19;

        public int code;
        public String text;

        public static TL_error TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_error.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_error", constructor));
                }
                return null;
            }
            TL_error result = new TL_error();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            code = stream.readInt32(exception);
            text = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(code);
            stream.writeString(text);
        }
    }

    /** A page kept on the device for reading offline: {@link #local} is its file. */
    public static class CachedPage {
        public java.io.File local;
    }

    /** How a wallpaper is drawn: the pattern's {@link #intensity} (0-100) over its colour. */
    public static abstract class WallPaperSettings extends TLObject {
        public int background_color;
        public int intensity;
    }

    public static class TL_wallPaperSettings extends WallPaperSettings {
        public static final int constructor = 0x7e080008;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            background_color = stream.readInt32(exception);
            intensity = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(background_color);
            stream.writeInt32(intensity);
        }
    }

    /** Changes the text of a message ({@link #id} in {@link #peer}). */
    public static class TL_messages_editMessage extends TLObject {
        public static final int constructor = 0x7e08000a;

        public int flags;
        public boolean no_webpage;
        public InputPeer peer;
        public int id;
        public String message;
        public int schedule_date;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            no_webpage = (flags & 0x2) != 0;
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            id = stream.readInt32(exception);
            message = stream.readString(exception);
            if ((flags & 0x8000) != 0) {
                schedule_date = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = no_webpage ? (flags | 0x2) : (flags & ~0x2);
            flags = schedule_date != 0 ? (flags | 0x8000) : (flags & ~0x8000);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            stream.writeInt32(id);
            stream.writeString(message);
            if ((flags & 0x8000) != 0) {
                stream.writeInt32(schedule_date);
            }
        }
    }

    /** Sends the result {@link #id} of the bot's answer {@link #query_id} to {@link #peer}. */
    public static class TL_messages_sendInlineBotResult extends TLObject {
        public static final int constructor = 0x7e080009;

        public int flags;
        public boolean silent;
        public InputPeer peer;
        public long random_id;
        public long query_id;
        public String id;
        public int schedule_date;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            silent = (flags & 0x20) != 0;
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            random_id = stream.readInt64(exception);
            query_id = stream.readInt64(exception);
            id = stream.readString(exception);
            if ((flags & 0x400) != 0) {
                schedule_date = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = silent ? (flags | 0x20) : (flags & ~0x20);
            flags = schedule_date != 0 ? (flags | 0x400) : (flags & ~0x400);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            stream.writeInt64(random_id);
            stream.writeInt64(query_id);
            stream.writeString(id);
            if ((flags & 0x400) != 0) {
                stream.writeInt32(schedule_date);
            }
        }
    }

    /** A bot that can be opened from the attach menu. */
    public static class TL_attachMenuBot extends TLObject {
        public static final int constructor = 0x7e080005;

        public int flags;
        /** Whether the user removed the bot from the attach menu. */
        public boolean inactive;
        public long bot_id;
        public String short_name;

        public static TL_attachMenuBot TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_attachMenuBot.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_attachMenuBot", constructor));
                }
                return null;
            }
            TL_attachMenuBot result = new TL_attachMenuBot();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            inactive = (flags & 0x1) != 0;
            bot_id = stream.readInt64(exception);
            short_name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = inactive ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt64(bot_id);
            stream.writeString(short_name);
        }
    }

    /** Adds a bot to the attach menu ({@link #enabled}) or removes it; {@link #write_allowed}: it may write to the user. */
    public static class TL_messages_toggleBotInAttachMenu extends TLObject {
        public static final int constructor = 0x7e080006;

        public int flags;
        public boolean write_allowed;
        public InputUser bot;
        public boolean enabled;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            write_allowed = (flags & 0x1) != 0;
            bot = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            enabled = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = write_allowed ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            bot.serializeToStream(stream);
            stream.writeBool(enabled);
        }
    }

    /** A post suggested to a channel: its price in stars (0: free) and when it is to go out (0: at once). */
    public static abstract class SuggestedPost extends TLObject {
        public int flags;
        public long stars_amount;
        public int schedule_date;

        public static SuggestedPost TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_suggestedPost.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in SuggestedPost", constructor));
                }
                return null;
            }
            SuggestedPost result = new TL_suggestedPost();
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_suggestedPost extends SuggestedPost {
        public static final int constructor = 0x7e080007;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                stars_amount = stream.readInt64(exception);
            }
            if ((flags & 0x2) != 0) {
                schedule_date = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = stars_amount != 0 ? (flags | 0x1) : (flags & ~0x1);
            flags = schedule_date != 0 ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeInt64(stars_amount);
            }
            if ((flags & 0x2) != 0) {
                stream.writeInt32(schedule_date);
            }
        }
    }

    public static abstract class Bool extends TLObject {
        public static Bool TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Bool result = null;
            switch (constructor) {
                case TL_boolTrue.constructor:
                    result = new TL_boolTrue();
                    break;
                case TL_boolFalse.constructor:
                    result = new TL_boolFalse();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Bool", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_boolTrue extends Bool {
        public static final int constructor = 0x7e000001;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_boolFalse extends Bool {
        public static final int constructor = 0x7e000002;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_dataJSON extends TLObject {
        public static final int constructor = 0x7e000003;

        public String data;

        public static TL_dataJSON TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_dataJSON.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_dataJSON", constructor));
                }
                return null;
            }
            TL_dataJSON result = new TL_dataJSON();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            data = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(data);
        }
    }

    public static abstract class JSONValue extends TLObject {
        public static JSONValue TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            JSONValue result = null;
            switch (constructor) {
                case TL_jsonObject.constructor:
                    result = new TL_jsonObject();
                    break;
                case TL_jsonString.constructor:
                    result = new TL_jsonString();
                    break;
                case TL_jsonNumber.constructor:
                    result = new TL_jsonNumber();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in JSONValue", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_jsonObjectValue extends TLObject {
        public static final int constructor = 0x7e000004;

        public String key;
        public JSONValue value;

        public static TL_jsonObjectValue TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_jsonObjectValue.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_jsonObjectValue", constructor));
                }
                return null;
            }
            TL_jsonObjectValue result = new TL_jsonObjectValue();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            key = stream.readString(exception);
            value = JSONValue.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(key);
            value.serializeToStream(stream);
        }
    }

    public static class TL_jsonObject extends JSONValue {
        public static final int constructor = 0x7e000005;

        public ArrayList<TL_jsonObjectValue> value = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_jsonObjectValue> valueVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_jsonObjectValue::TLdeserialize);
            if (valueVector == null) {
                return;
            }
            value.addAll(valueVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(value.size());
            for (TL_jsonObjectValue object : value) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_jsonString extends JSONValue {
        public static final int constructor = 0x7e000006;

        public String value;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            value = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(value);
        }
    }

    public static class TL_jsonNumber extends JSONValue {
        public static final int constructor = 0x7e000007;

        public double value;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            value = stream.readDouble(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeDouble(value);
        }
    }

    public static class TL_inputAppEvent extends TLObject {
        public static final int constructor = 0x7e000008;

        public double time;
        public String type;
        public long peer;
        public JSONValue data;

        public static TL_inputAppEvent TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_inputAppEvent.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_inputAppEvent", constructor));
                }
                return null;
            }
            TL_inputAppEvent result = new TL_inputAppEvent();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            time = stream.readDouble(exception);
            type = stream.readString(exception);
            peer = stream.readInt64(exception);
            data = JSONValue.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeDouble(time);
            stream.writeString(type);
            stream.writeInt64(peer);
            data.serializeToStream(stream);
        }
    }

    /** A member of a channel: who ({@code peer}) and whether it made or runs the channel. */
    public static abstract class ChannelParticipant extends TLObject {
        public Peer peer;
        public boolean creator;
        public boolean admin;
        /** What the member is barred from, when it is restricted; null otherwise. */
        public TL_chatBannedRights banned_rights;
    }

    /** The rights taken from a restricted member of a chat. */
    public static class TL_chatBannedRights extends TLObject {
    }

    public static abstract class Peer extends TLObject {
        public long user_id;
        public long chat_id;
        public long channel_id;

        public static Peer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Peer result = null;
            switch (constructor) {
                case TL_peerUser.constructor:
                    result = new TL_peerUser();
                    break;
                case TL_peerChat.constructor:
                    result = new TL_peerChat();
                    break;
                case TL_peerChannel.constructor:
                    result = new TL_peerChannel();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Peer", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_peerUser extends Peer {
        public static final int constructor = 0x7e000009;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    public static class TL_peerChat extends Peer {
        public static final int constructor = 0x7e00000a;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            chat_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(chat_id);
        }
    }

    public static class TL_peerChannel extends Peer {
        public static final int constructor = 0x7e00000b;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(channel_id);
        }
    }

    public static abstract class InputPeer extends TLObject {
        public static InputPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputPeer result = null;
            switch (constructor) {
                case TL_inputPeerSelf.constructor:
                    result = new TL_inputPeerSelf();
                    break;
                case TL_inputPeerUser.constructor:
                    result = new TL_inputPeerUser();
                    break;
                case TL_inputPeerChat.constructor:
                    result = new TL_inputPeerChat();
                    break;
                case TL_inputPeerChannel.constructor:
                    result = new TL_inputPeerChannel();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputPeer", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_inputPeerSelf extends InputPeer {
        public static final int constructor = 0x7e00000c;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_inputPeerUser extends InputPeer {
        public static final int constructor = 0x7e00000d;

        public long user_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    public static class TL_inputPeerChat extends InputPeer {
        public static final int constructor = 0x7e00000e;

        public long chat_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            chat_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(chat_id);
        }
    }

    public static class TL_inputPeerChannel extends InputPeer {
        public static final int constructor = 0x7e00000f;

        public long channel_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(channel_id);
        }
    }

    public static abstract class InputUser extends TLObject {
        public static InputUser TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputUser result = null;
            switch (constructor) {
                case TL_inputUserSelf.constructor:
                    result = new TL_inputUserSelf();
                    break;
                case TL_inputUser.constructor:
                    result = new TL_inputUser();
                    break;
                case TL_inputUserFromMessage.constructor:
                    result = new TL_inputUserFromMessage();
                    break;
                case TL_inputUserEmpty.constructor:
                    result = new TL_inputUserEmpty();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputUser", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_inputUserSelf extends InputUser {
        public static final int constructor = 0x7e000010;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_inputUser extends InputUser {
        public static final int constructor = 0x7e000011;

        public long user_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    public static class TL_inputUserFromMessage extends InputUser {
        public static final int constructor = 0x7e000012;

        public long user_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    public static abstract class InputDialogPeer extends TLObject {
        public static InputDialogPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputDialogPeer result = null;
            switch (constructor) {
                case TL_inputDialogPeer.constructor:
                    result = new TL_inputDialogPeer();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputDialogPeer", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_inputDialogPeer extends InputDialogPeer {
        public static final int constructor = 0x7e000013;

        public InputPeer peer;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
        }
    }

    public static class TL_inputGroupCallSlug extends TLObject {
        public static final int constructor = 0x7e000014;

        public static TL_inputGroupCallSlug TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_inputGroupCallSlug.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_inputGroupCallSlug", constructor));
                }
                return null;
            }
            TL_inputGroupCallSlug result = new TL_inputGroupCallSlug();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static abstract class UserStatus extends TLObject {
        public int expires;

        public static UserStatus TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            UserStatus result = null;
            switch (constructor) {
                case TL_userStatusOnline.constructor:
                    result = new TL_userStatusOnline();
                    break;
                case TL_userStatusRecently.constructor:
                    result = new TL_userStatusRecently();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in UserStatus", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_userStatusOnline extends UserStatus {
        public static final int constructor = 0x7e000015;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            expires = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(expires);
        }
    }

    public static class TL_userStatusRecently extends UserStatus {
        public static final int constructor = 0x7e000016;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static abstract class User extends TLObject {
        public long id;
        public long access_hash;
        public int flags;
        public boolean self;
        public boolean contact;
        public boolean mutual_contact;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public UserStatus status;
        /** The user has the paid subscription; flag 0x10000000. */
        public boolean premium;
        /** The user is a bot; flag 0x4000. */
        public boolean bot;
        /** A bot whose owner lets the signed-in user edit it; flag 0x40000000. */
        public boolean bot_can_edit;
        /** The user's profile photo; flag 0x20. */
        public UserProfilePhoto photo;
        /** The colour of the user's name and quotes; flag 0x100000. */
        public PeerColor color;

        public static User TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            User result = null;
            switch (constructor) {
                case TL_user.constructor:
                    result = new TL_user();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in User", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_user extends User {
        public static final int constructor = 0x7e000017;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            premium = (flags & 0x10000000) != 0;
            bot = (flags & 0x4000) != 0;
            bot_can_edit = (flags & 0x40000000) != 0;
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            self = stream.readBool(exception);
            contact = stream.readBool(exception);
            mutual_contact = stream.readBool(exception);
            first_name = stream.readString(exception);
            last_name = stream.readString(exception);
            username = stream.readString(exception);
            phone = stream.readString(exception);
            if ((flags & 0x40) != 0) {
                status = UserStatus.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x100000) != 0) {
                color = PeerColor.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x20) != 0) {
                photo = UserProfilePhoto.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = status != null ? (flags | 0x40) : (flags & ~0x40);
            flags = color != null ? (flags | 0x100000) : (flags & ~0x100000);
            flags = photo != null ? (flags | 0x20) : (flags & ~0x20);
            flags = premium ? (flags | 0x10000000) : (flags & ~0x10000000);
            flags = bot ? (flags | 0x4000) : (flags & ~0x4000);
            flags = bot_can_edit ? (flags | 0x40000000) : (flags & ~0x40000000);
            stream.writeInt32(flags);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeBool(self);
            stream.writeBool(contact);
            stream.writeBool(mutual_contact);
            stream.writeString(first_name);
            stream.writeString(last_name);
            stream.writeString(username);
            stream.writeString(phone);
            if ((flags & 0x40) != 0) {
                status.serializeToStream(stream);
            }
            if ((flags & 0x100000) != 0) {
                color.serializeToStream(stream);
            }
            if ((flags & 0x20) != 0) {
                photo.serializeToStream(stream);
            }
        }
    }

    public static abstract class ChatPhoto extends TLObject {
        /** The small file of the photo; null for an empty photo. */
        public FileLocation photo_small;
        public static ChatPhoto TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ChatPhoto result = null;
            switch (constructor) {
                case TL_chatPhotoEmpty.constructor:
                    result = new TL_chatPhotoEmpty();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in ChatPhoto", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_chatPhotoEmpty extends ChatPhoto {
        public static final int constructor = 0x7e000018;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A chat's wallpaper. */
    public static abstract class WallPaper extends TLObject {
        /** The wallpaper's file. */
        public Document document;
        /** How the wallpaper is drawn; null for the defaults. */
        public WallPaperSettings settings;
    }

    public static abstract class Chat extends TLObject {
        public long id;
        /** The chat's boost level, as its boosts status last told (flag 0x400 once known). */
        public int level;
        public long access_hash;
        public int flags;
        public boolean megagroup;
        public String title;
        public ChatPhoto photo;
        public int participants_count;
        public int date;
        public int version;
        /** The colour of the chat's name and quotes; flag 0x100000. */
        public PeerColor color;
        /** A channel whose posts are signed with their authors' profiles; flag 0x1000000. */
        public boolean signature_profiles;
        /** A channel whose posts are translated for its readers automatically; flag 0x8000 of a channel. */
        public boolean autotranslation;
        /** The signed-in user made the chat; flag 1. */
        public boolean creator;
        /** A group whose messages are sorted into topics; flag 0x40000000 of a channel. */
        public boolean forum;
        /** A forum that the user reads as one list of messages rather than topic by topic; flag 0x20000000 of a channel. */
        public boolean view_forum_as_messages;
        /** The signed-in user is not in the channel (left it, or never joined); flag 0x4 of a channel. */
        public boolean left;
        /** The channel is the direct-messages feed of another channel; flag 0x800 of a channel. */
        public boolean monoforum;
        /** The channel's public username; flag 0x40, null for a private one. */
        public String username;

        public static Chat TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Chat result = null;
            switch (constructor) {
                case TL_chat.constructor:
                    result = new TL_chat();
                    break;
                case TL_channel.constructor:
                    result = new TL_channel();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Chat", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_chat extends Chat {
        public static final int constructor = 0x7e000019;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            photo = ChatPhoto.TLdeserialize(stream, stream.readInt32(exception), exception);
            participants_count = stream.readInt32(exception);
            date = stream.readInt32(exception);
            version = stream.readInt32(exception);
            if ((flags & 0x100000) != 0) {
                color = PeerColor.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = color != null ? (flags | 0x100000) : (flags & ~0x100000);
            stream.writeInt32(flags);
            stream.writeInt64(id);
            stream.writeString(title);
            photo.serializeToStream(stream);
            stream.writeInt32(participants_count);
            stream.writeInt32(date);
            stream.writeInt32(version);
            if ((flags & 0x100000) != 0) {
                color.serializeToStream(stream);
            }
        }
    }

    public static class TL_channel extends Chat {
        public static final int constructor = 0x7e00001a;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            signature_profiles = (flags & 0x1000000) != 0;
            autotranslation = (flags & 0x8000) != 0;
            creator = (flags & 1) != 0;
            left = (flags & 0x4) != 0;
            forum = (flags & 0x40000000) != 0;
            view_forum_as_messages = (flags & 0x20000000) != 0;
            monoforum = (flags & 0x800) != 0;
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            megagroup = stream.readBool(exception);
            title = stream.readString(exception);
            photo = ChatPhoto.TLdeserialize(stream, stream.readInt32(exception), exception);
            participants_count = stream.readInt32(exception);
            date = stream.readInt32(exception);
            if ((flags & 0x100000) != 0) {
                color = PeerColor.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x40) != 0) {
                username = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = color != null ? (flags | 0x100000) : (flags & ~0x100000);
            flags = signature_profiles ? (flags | 0x1000000) : (flags & ~0x1000000);
            flags = autotranslation ? (flags | 0x8000) : (flags & ~0x8000);
            flags = creator ? (flags | 1) : (flags & ~1);
            flags = left ? (flags | 0x4) : (flags & ~0x4);
            flags = forum ? (flags | 0x40000000) : (flags & ~0x40000000);
            flags = view_forum_as_messages ? (flags | 0x20000000) : (flags & ~0x20000000);
            flags = monoforum ? (flags | 0x800) : (flags & ~0x800);
            flags = username != null ? (flags | 0x40) : (flags & ~0x40);
            stream.writeInt32(flags);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeBool(megagroup);
            stream.writeString(title);
            photo.serializeToStream(stream);
            stream.writeInt32(participants_count);
            stream.writeInt32(date);
            if ((flags & 0x100000) != 0) {
                color.serializeToStream(stream);
            }
            if ((flags & 0x40) != 0) {
                stream.writeString(username);
            }
        }
    }

    public static abstract class Message extends TLObject {
        public int id;
        public int flags;
        public boolean out;
        public Peer from_id;
        public Peer peer_id;
        public int date;
        public String message;
        /** Where a forwarded message came from; flag 0x4. */
        public MessageFwdHeader fwd_from;
        /** Its media; flag 0x200. */
        public MessageMedia media;
        /** The local file of a message being made from a picked file; never sent. */
        public String attachPath = "";
        /** Its text as a rich message (blocks) instead of plain text; flag 0x10000000. */
        public TL_iv.RichMessage rich_message;
        /** What a service message tells. */
        public MessageAction action;
        /** The message it answers; flag 0x8. */
        public MessageReplyHeader reply_to;
        /** Its keyboard; flag 0x40. */
        public ReplyMarkup reply_markup;
        /** Its formatting; flag 0x80. */
        public ArrayList<MessageEntity> entities = new ArrayList<>();
        /** The bot it was sent through; flag 0x800. */
        public long via_bot_id;
        /** When it was last edited; flag 0x8000. */
        public int edit_date;
        /** Not to be forwarded or saved; flag 0x4000000. */
        public boolean noforwards;
        /** Media shown above the text; flag 0x8000000. */
        public boolean invert_media;
        /** The second flags word. */
        public int flags2;
        /**
         * Local, for an ephemeral message: the bot it is addressed to (-1 for a welcome or anchored
         * one), so that an answer goes back the same way; see EphemeralMessageHelper.
         */
        public long ephemeralReceiverBotId;
        /** Local, for an ephemeral message: the ordinary message it is anchored to, or 0. */
        public int ephemeralAnchorMsgId;

        /** Local: the dialog it belongs to, once worked out (see MessageObject.getDialogId). */
        public long dialog_id;
        /** Local: for a message made on this device from another, that message's id. */
        public int realId;

        public static Message TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Message result = null;
            switch (constructor) {
                case TL_message.constructor:
                    result = new TL_message();
                    break;
                case TL_messageService.constructor:
                    result = new TL_messageService();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Message", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_message extends Message {
        public static final int constructor = 0x7e00001b;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readInt32(exception);
            out = stream.readBool(exception);
            if ((flags & 0x100) != 0) {
                from_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            peer_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            date = stream.readInt32(exception);
            message = stream.readString(exception);
            if ((flags & 0x4) != 0) {
                fwd_from = MessageFwdHeader.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x200) != 0) {
                media = MessageMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x10000000) != 0) {
                rich_message = TL_iv.RichMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            noforwards = (flags & 0x4000000) != 0;
            invert_media = (flags & 0x8000000) != 0;
            if ((flags & 0x8) != 0) {
                reply_to = MessageReplyHeader.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x40) != 0) {
                reply_markup = ReplyMarkup.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x80) != 0) {
                Vector<MessageEntity> entitiesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, MessageEntity::TLdeserialize);
                if (entitiesVector == null) {
                    return;
                }
                entities.addAll(entitiesVector.objects);
            }
            if ((flags & 0x800) != 0) {
                via_bot_id = stream.readInt64(exception);
            }
            if ((flags & 0x8000) != 0) {
                edit_date = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = from_id != null ? (flags | 0x100) : (flags & ~0x100);
            flags = fwd_from != null ? (flags | 0x4) : (flags & ~0x4);
            flags = media != null ? (flags | 0x200) : (flags & ~0x200);
            flags = rich_message != null ? (flags | 0x10000000) : (flags & ~0x10000000);
            flags = noforwards ? (flags | 0x4000000) : (flags & ~0x4000000);
            flags = invert_media ? (flags | 0x8000000) : (flags & ~0x8000000);
            flags = reply_to != null ? (flags | 0x8) : (flags & ~0x8);
            flags = reply_markup != null ? (flags | 0x40) : (flags & ~0x40);
            flags = entities != null && !entities.isEmpty() ? (flags | 0x80) : (flags & ~0x80);
            flags = via_bot_id != 0 ? (flags | 0x800) : (flags & ~0x800);
            flags = edit_date != 0 ? (flags | 0x8000) : (flags & ~0x8000);
            stream.writeInt32(flags);
            stream.writeInt32(id);
            stream.writeBool(out);
            if ((flags & 0x100) != 0) {
                from_id.serializeToStream(stream);
            }
            peer_id.serializeToStream(stream);
            stream.writeInt32(date);
            stream.writeString(message);
            if ((flags & 0x4) != 0) {
                fwd_from.serializeToStream(stream);
            }
            if ((flags & 0x200) != 0) {
                media.serializeToStream(stream);
            }
            if ((flags & 0x10000000) != 0) {
                rich_message.serializeToStream(stream);
            }
            if ((flags & 0x8) != 0) {
                reply_to.serializeToStream(stream);
            }
            if ((flags & 0x40) != 0) {
                reply_markup.serializeToStream(stream);
            }
            if ((flags & 0x80) != 0) {
                Vector.serialize(stream, entities);
            }
            if ((flags & 0x800) != 0) {
                stream.writeInt64(via_bot_id);
            }
            if ((flags & 0x8000) != 0) {
                stream.writeInt32(edit_date);
            }
        }
    }

    /** A message that tells of an event in the dialog (its action) rather than saying something. */
    public static class TL_messageService extends Message {
        public static final int constructor = 0x7e0200a0;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readInt32(exception);
            out = stream.readBool(exception);
            if ((flags & 0x100) != 0) {
                from_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            peer_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            date = stream.readInt32(exception);
            action = MessageAction.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = from_id != null ? (flags | 0x100) : (flags & ~0x100);
            stream.writeInt32(flags);
            stream.writeInt32(id);
            stream.writeBool(out);
            if ((flags & 0x100) != 0) {
                from_id.serializeToStream(stream);
            }
            peer_id.serializeToStream(stream);
            stream.writeInt32(date);
            action.serializeToStream(stream);
        }
    }

    /** Where a forwarded message came from: its original sender (flag 0x1) and date. */
    public static abstract class MessageFwdHeader extends TLObject {
        public int flags;
        public Peer from_id;
        public int date;

        public static MessageFwdHeader TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            MessageFwdHeader result = null;
            switch (constructor) {
                case TL_messageFwdHeader.constructor:
                    result = new TL_messageFwdHeader();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in MessageFwdHeader", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_messageFwdHeader extends MessageFwdHeader {
        public static final int constructor = 0x7e0200a1;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                from_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = from_id != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                from_id.serializeToStream(stream);
            }
            stream.writeInt32(date);
        }
    }

    /** A message's media: a document or a photo (flag 0x1), or a place on the map. */
    /** The preview of a web page that a link points to, as the server describes it. */
    public static abstract class WebPage extends TLObject {
        public long id;
        /** The page's address. */
        public String url;
        /** The page as kept on the device for reading offline; null when not kept. */
        public CachedPage cached_page;

        public static WebPage TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            WebPage result = null;
            switch (constructor) {
                case TL_webPage.constructor:
                    result = new TL_webPage();
                    break;
                case TL_webPageEmpty.constructor:
                    result = new TL_webPageEmpty();
                    break;
                case TL_webPagePending.constructor:
                    result = new TL_webPagePending();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in WebPage", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A web page whose preview is ready: its address, the site's name, its title and description. */
    public static class TL_webPage extends WebPage {
        public static final int constructor = 0x7e080204;

        public int flags;
        public String site_name;
        public String title;
        public String description;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readInt64(exception);
            url = stream.readString(exception);
            if ((flags & 0x1) != 0) {
                site_name = stream.readString(exception);
            }
            if ((flags & 0x2) != 0) {
                title = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                description = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = site_name != null ? (flags | 0x1) : (flags & ~0x1);
            flags = title != null ? (flags | 0x2) : (flags & ~0x2);
            flags = description != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            stream.writeInt64(id);
            stream.writeString(url);
            if ((flags & 0x1) != 0) {
                stream.writeString(site_name);
            }
            if ((flags & 0x2) != 0) {
                stream.writeString(title);
            }
            if ((flags & 0x4) != 0) {
                stream.writeString(description);
            }
        }
    }

    /** A link that has no preview. */
    public static class TL_webPageEmpty extends WebPage {
        public static final int constructor = 0x7e080205;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
        }
    }

    /** A preview the server is still making; an update brings it once ready. */
    public static class TL_webPagePending extends WebPage {
        public static final int constructor = 0x7e080206;

        public int date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt32(date);
        }
    }

    /** No media. */
    public static class TL_messageMediaEmpty extends MessageMedia {
        public static final int constructor = 0x7e080207;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** The preview of a link in the message. */
    public static class TL_messageMediaWebPage extends MessageMedia {
        public static final int constructor = 0x7e080208;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            webpage = WebPage.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            webpage.serializeToStream(stream);
        }
    }

    public static abstract class MessageMedia extends TLObject {
        public int flags;
        public Document document;
        /** Seconds the media stays viewable once opened (self-destructing media); 0 for none. Flag 0x4. */
        public int ttl_seconds;
        public Photo photo;
        public GeoPoint geo;
        /** The link's preview, of a {@link TL_messageMediaWebPage}. */
        public WebPage webpage;

        public static MessageMedia TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            MessageMedia result = null;
            switch (constructor) {
                case TL_messageMediaDocument.constructor:
                    result = new TL_messageMediaDocument();
                    break;
                case TL_messageMediaPhoto.constructor:
                    result = new TL_messageMediaPhoto();
                    break;
                case TL_messageMediaGeo.constructor:
                    result = new TL_messageMediaGeo();
                    break;
                case TL_messageMediaGiveaway.constructor:
                    result = new TL_messageMediaGiveaway();
                    break;
                case TL_messageMediaGiveawayResults.constructor:
                    result = new TL_messageMediaGiveawayResults();
                    break;
                case TL_messageMediaVideoStream.constructor:
                    result = new TL_messageMediaVideoStream();
                    break;
                case TL_messageMediaEmpty.constructor:
                    result = new TL_messageMediaEmpty();
                    break;
                case TL_messageMediaWebPage.constructor:
                    result = new TL_messageMediaWebPage();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in MessageMedia", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /**
     * A giveaway in a message: {@code quantity} prizes of {@code months} of premium, or of
     * {@code stars} (flag 32), drawn at {@code until_date}; flag 1 only new subscribers take part,
     * flag 2 {@code prize_description} is set.
     */
    public static class TL_messageMediaGiveaway extends MessageMedia {
        public static final int constructor = 0x7e030101;

        public boolean only_new_subscribers;
        public String prize_description;
        public int quantity;
        public int months;
        public long stars;
        public int until_date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            only_new_subscribers = (flags & 1) != 0;
            if ((flags & 2) != 0) {
                prize_description = stream.readString(exception);
            }
            quantity = stream.readInt32(exception);
            months = stream.readInt32(exception);
            if ((flags & 32) != 0) {
                stars = stream.readInt64(exception);
            }
            until_date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = only_new_subscribers ? (flags | 1) : (flags & ~1);
            flags = prize_description != null ? (flags | 2) : (flags & ~2);
            stream.writeInt32(flags);
            if ((flags & 2) != 0) {
                stream.writeString(prize_description);
            }
            stream.writeInt32(quantity);
            stream.writeInt32(months);
            if ((flags & 32) != 0) {
                stream.writeInt64(stars);
            }
            stream.writeInt32(until_date);
        }
    }

    /**
     * The results of a giveaway in a message: {@code winners_count} winners and
     * {@code unclaimed_count} prizes nobody took, with the giveaway's terms as in
     * {@link TL_messageMediaGiveaway}.
     */
    public static class TL_messageMediaGiveawayResults extends MessageMedia {
        public static final int constructor = 0x7e030102;

        public boolean only_new_subscribers;
        public String prize_description;
        public int winners_count;
        public int unclaimed_count;
        public int months;
        public long stars;
        public int until_date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            only_new_subscribers = (flags & 1) != 0;
            if ((flags & 2) != 0) {
                prize_description = stream.readString(exception);
            }
            winners_count = stream.readInt32(exception);
            unclaimed_count = stream.readInt32(exception);
            months = stream.readInt32(exception);
            if ((flags & 32) != 0) {
                stars = stream.readInt64(exception);
            }
            until_date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = only_new_subscribers ? (flags | 1) : (flags & ~1);
            flags = prize_description != null ? (flags | 2) : (flags & ~2);
            stream.writeInt32(flags);
            if ((flags & 2) != 0) {
                stream.writeString(prize_description);
            }
            stream.writeInt32(winners_count);
            stream.writeInt32(unclaimed_count);
            stream.writeInt32(months);
            if ((flags & 32) != 0) {
                stream.writeInt64(stars);
            }
            stream.writeInt32(until_date);
        }
    }

    /** What the server tells of a giveaway for this account. */
    public static abstract class payments_GiveawayInfo extends TLObject {
        public int flags;
        public int start_date;

        public static payments_GiveawayInfo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            payments_GiveawayInfo result = null;
            switch (constructor) {
                case TL_payments_giveawayInfo.constructor:
                    result = new TL_payments_giveawayInfo();
                    break;
                case TL_payments_giveawayInfoResults.constructor:
                    result = new TL_payments_giveawayInfoResults();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in payments_GiveawayInfo", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A running giveaway; flag 1: this account takes part. */
    public static class TL_payments_giveawayInfo extends payments_GiveawayInfo {
        public static final int constructor = 0x7e030103;

        public boolean participating;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            participating = (flags & 1) != 0;
            start_date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = participating ? (flags | 1) : (flags & ~1);
            stream.writeInt32(flags);
            stream.writeInt32(start_date);
        }
    }

    /** A finished giveaway; flag 1: this account won, flag 2: it was refunded. */
    public static class TL_payments_giveawayInfoResults extends payments_GiveawayInfo {
        public static final int constructor = 0x7e030104;

        public boolean winner;
        public boolean refunded;
        public int finish_date;
        public int winners_count;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            winner = (flags & 1) != 0;
            refunded = (flags & 2) != 0;
            start_date = stream.readInt32(exception);
            finish_date = stream.readInt32(exception);
            winners_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = winner ? (flags | 1) : (flags & ~1);
            flags = refunded ? (flags | 2) : (flags & ~2);
            stream.writeInt32(flags);
            stream.writeInt32(start_date);
            stream.writeInt32(finish_date);
            stream.writeInt32(winners_count);
        }
    }

    public static class TL_messageMediaDocument extends MessageMedia {
        public static final int constructor = 0x7e0200a2;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                document = Document.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x4) != 0) {
                ttl_seconds = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = document != null ? (flags | 0x1) : (flags & ~0x1);
            flags = ttl_seconds != 0 ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                document.serializeToStream(stream);
            }
            if ((flags & 0x4) != 0) {
                stream.writeInt32(ttl_seconds);
            }
        }
    }

    /** What a service message tells. */
    public static abstract class MessageAction extends TLObject {
        public static MessageAction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            MessageAction result = null;
            switch (constructor) {
                case TL_messageActionGramTransfer.constructor:
                    result = new TL_messageActionGramTransfer();
                    break;
                case TL_messageActionChatAddUser.constructor:
                    result = new TL_messageActionChatAddUser();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in MessageAction", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /**
     * The colour of a user's or chat's name and quotes: one of the palette's colours (flag 0x1;
     * -1 without), or a collectible one.
     */
    public static abstract class PeerColor extends TLObject {
        public int flags;
        public int color = -1;

        public static PeerColor TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PeerColor result = null;
            switch (constructor) {
                case TL_peerColor.constructor:
                    result = new TL_peerColor();
                    break;
                case TL_peerColorCollectible.constructor:
                    result = new TL_peerColorCollectible();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PeerColor", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_peerColor extends PeerColor {
        public static final int constructor = 0x7e0200a4;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            color = (flags & 0x1) != 0 ? stream.readInt32(exception) : -1;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = color != -1 ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeInt32(color);
            }
        }
    }

    /** The colour of a collectible (a unique gift) the peer wears: its id and its accent colour. */
    public static class TL_peerColorCollectible extends PeerColor {
        public static final int constructor = 0x7e0200a5;

        public long collectible_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            collectible_id = stream.readInt64(exception);
            color = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(collectible_id);
            stream.writeInt32(color);
        }
    }

    /** A marked run of a message's text: offset and length in UTF-16 units. */
    public static abstract class MessageEntity extends TLObject {
        public int offset;
        public int length;

        public static MessageEntity TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            MessageEntity result = null;
            switch (constructor) {
                case TL_messageEntityMention.constructor:
                    result = new TL_messageEntityMention();
                    break;
                case TL_messageEntityHashtag.constructor:
                    result = new TL_messageEntityHashtag();
                    break;
                case TL_messageEntityCashtag.constructor:
                    result = new TL_messageEntityCashtag();
                    break;
                case TL_messageEntityFormattedDate.constructor:
                    result = new TL_messageEntityFormattedDate();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in MessageEntity", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            offset = stream.readInt32(exception);
            length = stream.readInt32(exception);
        }
    }

    /** An @username. */
    public static class TL_messageEntityMention extends MessageEntity {
        public static final int constructor = 0x7e0200a6;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(offset);
            stream.writeInt32(length);
        }
    }

    public static class TL_messageEntityHashtag extends MessageEntity {
        public static final int constructor = 0x7e0200a7;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(offset);
            stream.writeInt32(length);
        }
    }

    /** A $TICKER. */
    public static class TL_messageEntityCashtag extends MessageEntity {
        public static final int constructor = 0x7e0200a8;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(offset);
            stream.writeInt32(length);
        }
    }

    /**
     * A point in time (date, unix seconds) shown in the reader's zone; the flags pick the parts
     * shown, or a time relative to now.
     */
    public static class TL_messageEntityFormattedDate extends MessageEntity {
        public static final int constructor = 0x7e0200a9;

        public int flags;
        public boolean relative;
        public boolean short_time;
        public boolean long_time;
        public boolean short_date;
        public boolean long_date;
        public boolean day_of_week;
        public int date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            super.readParams(stream, exception);
            flags = stream.readInt32(exception);
            relative = (flags & 0x1) != 0;
            short_time = (flags & 0x2) != 0;
            long_time = (flags & 0x4) != 0;
            short_date = (flags & 0x8) != 0;
            long_date = (flags & 0x10) != 0;
            day_of_week = (flags & 0x20) != 0;
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(offset);
            stream.writeInt32(length);
            flags = relative ? (flags | 0x1) : (flags & ~0x1);
            flags = short_time ? (flags | 0x2) : (flags & ~0x2);
            flags = long_time ? (flags | 0x4) : (flags & ~0x4);
            flags = short_date ? (flags | 0x8) : (flags & ~0x8);
            flags = long_date ? (flags | 0x10) : (flags & ~0x10);
            flags = day_of_week ? (flags | 0x20) : (flags & ~0x20);
            stream.writeInt32(flags);
            stream.writeInt32(date);
        }
    }

    /** A text with its formatting entities. */
    public static class TL_textWithEntities extends TLObject {
        public static final int constructor = 0x7e030300;

        public String text;
        public ArrayList<MessageEntity> entities = new ArrayList<>();

        public static TL_textWithEntities TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (constructor != TL_textWithEntities.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_textWithEntities", constructor));
                }
                return null;
            }
            TL_textWithEntities result = new TL_textWithEntities();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            text = stream.readString(exception);
            Vector<MessageEntity> entitiesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, MessageEntity::TLdeserialize);
            if (entitiesVector != null) {
                entities.addAll(entitiesVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(text);
            Vector.serialize(stream, entities);
        }
    }

    public static class TL_peerNotifySettings extends TLObject {
        public static final int constructor = 0x7e00001c;

        public static TL_peerNotifySettings TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_peerNotifySettings.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_peerNotifySettings", constructor));
                }
                return null;
            }
            TL_peerNotifySettings result = new TL_peerNotifySettings();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_peerSettings extends TLObject {
        public static final int constructor = 0x7e00001d;

        public static TL_peerSettings TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_peerSettings.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_peerSettings", constructor));
                }
                return null;
            }
            TL_peerSettings result = new TL_peerSettings();
            result.readParams(stream, exception);
            return result;
        }

        /** 0x4000: messages to this peer cost {@link #charge_paid_message_stars} stars each. */
        public int flags;
        public long charge_paid_message_stars;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x4000) != 0) {
                charge_paid_message_stars = stream.readInt64(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            if ((flags & 0x4000) != 0) {
                stream.writeInt64(charge_paid_message_stars);
            }
        }
    }

    public static abstract class Dialog extends TLObject {
        public int flags;
        public Peer peer;
        public int top_message;
        public int read_inbox_max_id;
        public int read_outbox_max_id;
        public int unread_count;
        public TL_peerNotifySettings notify_settings;
        public int pts;

        public static Dialog TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Dialog result = null;
            switch (constructor) {
                case TL_dialog.constructor:
                    result = new TL_dialog();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Dialog", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_dialog extends Dialog {
        public static final int constructor = 0x7e00001e;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            peer = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            top_message = stream.readInt32(exception);
            read_inbox_max_id = stream.readInt32(exception);
            read_outbox_max_id = stream.readInt32(exception);
            unread_count = stream.readInt32(exception);
            notify_settings = TL_peerNotifySettings.TLdeserialize(stream, stream.readInt32(exception), exception);
            pts = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            stream.writeInt32(top_message);
            stream.writeInt32(read_inbox_max_id);
            stream.writeInt32(read_outbox_max_id);
            stream.writeInt32(unread_count);
            notify_settings.serializeToStream(stream);
            stream.writeInt32(pts);
        }
    }

    public static abstract class UserFull extends TLObject {
        public int flags;
        public long id;
        public TL_peerSettings settings;
        public TL_peerNotifySettings notify_settings;
        public int common_chats_count;
        /** The look of the user's share card; flag 1, null for the default look. */
        public ShareTheme share_theme;

        public static UserFull TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            UserFull result = null;
            switch (constructor) {
                case TL_userFull.constructor:
                    result = new TL_userFull();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in UserFull", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_userFull extends UserFull {
        public static final int constructor = 0x7e00001f;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            settings = TL_peerSettings.TLdeserialize(stream, stream.readInt32(exception), exception);
            notify_settings = TL_peerNotifySettings.TLdeserialize(stream, stream.readInt32(exception), exception);
            common_chats_count = stream.readInt32(exception);
            flags = stream.readInt32(exception);
            if ((flags & 1) != 0) {
                share_theme = ShareTheme.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            settings.serializeToStream(stream);
            notify_settings.serializeToStream(stream);
            stream.writeInt32(common_chats_count);
            flags = share_theme != null ? (flags | 1) : (flags & ~1);
            stream.writeInt32(flags);
            if ((flags & 1) != 0) {
                share_theme.serializeToStream(stream);
            }
        }
    }

    public static abstract class SendMessageAction extends TLObject {
        public static SendMessageAction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            SendMessageAction result = null;
            switch (constructor) {
                case TL_sendMessageTypingAction.constructor:
                    result = new TL_sendMessageTypingAction();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in SendMessageAction", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_sendMessageTypingAction extends SendMessageAction {
        public static final int constructor = 0x7e000020;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static abstract class Update extends TLObject {
        public static Update TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Update result = null;
            switch (constructor) {
                case TL_update.TL_updateUserTyping.constructor:
                    result = new TL_update.TL_updateUserTyping();
                    break;
                case TL_update.TL_updateNewMessage.constructor:
                    result = new TL_update.TL_updateNewMessage();
                    break;
                case TL_update.TL_updateNewChannelMessage.constructor:
                    result = new TL_update.TL_updateNewChannelMessage();
                    break;
                case TL_update.TL_updateChannelTooLong.constructor:
                    result = new TL_update.TL_updateChannelTooLong();
                    break;
                case TL_wallet.updateTonConnectPending.constructor:
                    result = new TL_wallet.updateTonConnectPending();
                    break;
                case TL_wallet.updateWalletTransaction.constructor:
                    result = new TL_wallet.updateWalletTransaction();
                    break;
                case TL_update.TL_updateNewEphemeralMessage.constructor:
                    result = new TL_update.TL_updateNewEphemeralMessage();
                    break;
                case TL_update.TL_updateEditEphemeralMessage.constructor:
                    result = new TL_update.TL_updateEditEphemeralMessage();
                    break;
                case TL_update.TL_updateStoryID.constructor:
                    result = new TL_update.TL_updateStoryID();
                    break;
                case TL_stories.TL_updateStory.constructor:
                    result = new TL_stories.TL_updateStory();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Update", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static abstract class Updates extends TLObject {
        public Update update;
        public ArrayList<Update> updates = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public int date;
        public int seq;

        public static Updates TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Updates result = null;
            switch (constructor) {
                case TL_updateShort.constructor:
                    result = new TL_updateShort();
                    break;
                case TL_updates.constructor:
                    result = new TL_updates();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Updates", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_updateShort extends Updates {
        public static final int constructor = 0x7e000021;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            update = Update.TLdeserialize(stream, stream.readInt32(exception), exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            update.serializeToStream(stream);
            stream.writeInt32(date);
        }
    }

    public static class TL_updates extends Updates {
        public static final int constructor = 0x7e000022;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Update> updatesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Update::TLdeserialize);
            if (updatesVector == null) {
                return;
            }
            updates.addAll(updatesVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            date = stream.readInt32(exception);
            seq = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(updates.size());
            for (Update object : updates) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(date);
            stream.writeInt32(seq);
        }
    }

    public static class TL_updates_state extends TLObject {
        public static final int constructor = 0x7e000023;

        public int pts;
        public int qts;
        public int date;
        public int seq;
        public int unread_count;

        public static TL_updates_state TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_updates_state.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_updates_state", constructor));
                }
                return null;
            }
            TL_updates_state result = new TL_updates_state();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            pts = stream.readInt32(exception);
            qts = stream.readInt32(exception);
            date = stream.readInt32(exception);
            seq = stream.readInt32(exception);
            unread_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(pts);
            stream.writeInt32(qts);
            stream.writeInt32(date);
            stream.writeInt32(seq);
            stream.writeInt32(unread_count);
        }
    }

    public static abstract class updates_Difference extends TLObject {
        public int date;
        public int seq;
        public ArrayList<Message> new_messages = new ArrayList<>();

        public static updates_Difference TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            updates_Difference result = null;
            switch (constructor) {
                case TL_updates_differenceEmpty.constructor:
                    result = new TL_updates_differenceEmpty();
                    break;
                case TL_updates_difference.constructor:
                    result = new TL_updates_difference();
                    break;
                case TL_updates_differenceSlice.constructor:
                    result = new TL_updates_differenceSlice();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in updates_Difference", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_updates_differenceEmpty extends updates_Difference {
        public static final int constructor = 0x7e000024;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            date = stream.readInt32(exception);
            seq = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(date);
            stream.writeInt32(seq);
        }
    }

    public static class TL_updates_difference extends updates_Difference {
        public static final int constructor = 0x7e000025;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Message> new_messagesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Message::TLdeserialize);
            if (new_messagesVector == null) {
                return;
            }
            new_messages.addAll(new_messagesVector.objects);
            date = stream.readInt32(exception);
            seq = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(new_messages.size());
            for (Message object : new_messages) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(date);
            stream.writeInt32(seq);
        }
    }

    public static class TL_updates_differenceSlice extends updates_Difference {
        public static final int constructor = 0x7e000026;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Message> new_messagesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Message::TLdeserialize);
            if (new_messagesVector == null) {
                return;
            }
            new_messages.addAll(new_messagesVector.objects);
            date = stream.readInt32(exception);
            seq = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(new_messages.size());
            for (Message object : new_messages) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(date);
            stream.writeInt32(seq);
        }
    }

    public static class TL_updates_getState extends TLObject {
        public static final int constructor = 0x7e000027;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_updates_state.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_updates_getDifference extends TLObject {
        public static final int constructor = 0x7e000028;

        public int pts;
        public int date;
        public int qts;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return updates_Difference.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(pts);
            stream.writeInt32(date);
            stream.writeInt32(qts);
        }
    }

    public static abstract class auth_SentCodeType extends TLObject {
        public String url;

        public static auth_SentCodeType TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            auth_SentCodeType result = null;
            switch (constructor) {
                case TL_auth_sentCodeTypeApp.constructor:
                    result = new TL_auth_sentCodeTypeApp();
                    break;
                case TL_dorveno_sentCodeVerifyUrl.constructor:
                    result = new TL_dorveno_sentCodeVerifyUrl();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in auth_SentCodeType", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_auth_sentCodeTypeApp extends auth_SentCodeType {
        public static final int constructor = 0x7e000029;

        public int length;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            length = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(length);
        }
    }

    public static abstract class auth_SentCode extends TLObject {
        public static auth_SentCode TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            auth_SentCode result = null;
            switch (constructor) {
                case TL_auth_sentCode.constructor:
                    result = new TL_auth_sentCode();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in auth_SentCode", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_auth_sentCode extends auth_SentCode {
        public static final int constructor = 0x7e00002a;

        public auth_SentCodeType type;
        public String phone_code_hash;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            type = auth_SentCodeType.TLdeserialize(stream, stream.readInt32(exception), exception);
            phone_code_hash = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            type.serializeToStream(stream);
            stream.writeString(phone_code_hash);
        }
    }

    public static abstract class auth_Authorization extends TLObject {
        public static auth_Authorization TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            auth_Authorization result = null;
            switch (constructor) {
                case TL_auth_authorization.constructor:
                    result = new TL_auth_authorization();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in auth_Authorization", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_auth_authorization extends auth_Authorization {
        public static final int constructor = 0x7e00002b;

        public int flags;
        public User user;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            user = User.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            user.serializeToStream(stream);
        }
    }

    public static class TL_auth_loginToken extends TLObject {
        public static final int constructor = 0x7e00002c;

        public byte[] token;

        public static TL_auth_loginToken TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_auth_loginToken.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_auth_loginToken", constructor));
                }
                return null;
            }
            TL_auth_loginToken result = new TL_auth_loginToken();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            token = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeByteArray(token != null ? token : new byte[0]);
        }
    }

    public static class TL_auth_sendCode extends TLObject {
        public static final int constructor = 0x7e00002d;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return auth_SentCode.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_auth_resendCode extends TLObject {
        public static final int constructor = 0x7e00002e;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return auth_SentCode.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_auth_cancelCode extends TLObject {
        public static final int constructor = 0x7e00002f;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_auth_signIn extends TLObject {
        public static final int constructor = 0x7e000030;

        public int flags;
        public String phone_number;
        public String phone_code_hash;
        public String phone_code;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            TLObject dorveno = DorvenoAuthResponses.tryDeserialize(stream, constructor, exception);
            return dorveno != null ? dorveno : auth_Authorization.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            phone_number = stream.readString(exception);
            phone_code_hash = stream.readString(exception);
            if ((flags & 0x1) != 0) {
                phone_code = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            stream.writeString(phone_number);
            stream.writeString(phone_code_hash);
            if ((flags & 0x1) != 0) {
                stream.writeString(phone_code);
            }
        }
    }

    public static class TL_config extends TLObject {
        public static final int constructor = 0x7e000031;

        public int flags;
        public int date;
        public int expires;
        public boolean test_mode;
        public int this_dc;
        public String dc_txt_domain_name;
        public int chat_size_max;
        public int megagroup_size_max;
        public int forwarded_count_max;
        public int online_update_period_ms;
        public int offline_blur_timeout_ms;
        public int offline_idle_timeout_ms;
        public int online_cloud_timeout_ms;
        public int notify_cloud_delay_ms;
        public int notify_default_delay_ms;
        public int push_chat_period_ms;
        public int push_chat_limit;
        public int edit_time_limit;
        public int revoke_time_limit;
        public int revoke_pm_time_limit;
        public int rating_e_decay;
        public int stickers_recent_limit;
        public int channels_read_media_period;
        public int call_receive_timeout_ms;
        public int call_ring_timeout_ms;
        public int call_connect_timeout_ms;
        public int call_packet_timeout_ms;
        public String me_url_prefix;
        public int caption_length_max;
        public int message_length_max;
        public int webfile_dc_id;
        public String suggested_lang_code;
        public int lang_pack_version;
        public int base_lang_pack_version;

        public static TL_config TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_config.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_config", constructor));
                }
                return null;
            }
            TL_config result = new TL_config();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            date = stream.readInt32(exception);
            expires = stream.readInt32(exception);
            test_mode = stream.readBool(exception);
            this_dc = stream.readInt32(exception);
            dc_txt_domain_name = stream.readString(exception);
            chat_size_max = stream.readInt32(exception);
            megagroup_size_max = stream.readInt32(exception);
            forwarded_count_max = stream.readInt32(exception);
            online_update_period_ms = stream.readInt32(exception);
            offline_blur_timeout_ms = stream.readInt32(exception);
            offline_idle_timeout_ms = stream.readInt32(exception);
            online_cloud_timeout_ms = stream.readInt32(exception);
            notify_cloud_delay_ms = stream.readInt32(exception);
            notify_default_delay_ms = stream.readInt32(exception);
            push_chat_period_ms = stream.readInt32(exception);
            push_chat_limit = stream.readInt32(exception);
            edit_time_limit = stream.readInt32(exception);
            revoke_time_limit = stream.readInt32(exception);
            revoke_pm_time_limit = stream.readInt32(exception);
            rating_e_decay = stream.readInt32(exception);
            stickers_recent_limit = stream.readInt32(exception);
            channels_read_media_period = stream.readInt32(exception);
            call_receive_timeout_ms = stream.readInt32(exception);
            call_ring_timeout_ms = stream.readInt32(exception);
            call_connect_timeout_ms = stream.readInt32(exception);
            call_packet_timeout_ms = stream.readInt32(exception);
            me_url_prefix = stream.readString(exception);
            caption_length_max = stream.readInt32(exception);
            message_length_max = stream.readInt32(exception);
            webfile_dc_id = stream.readInt32(exception);
            suggested_lang_code = stream.readString(exception);
            lang_pack_version = stream.readInt32(exception);
            base_lang_pack_version = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            stream.writeInt32(date);
            stream.writeInt32(expires);
            stream.writeBool(test_mode);
            stream.writeInt32(this_dc);
            stream.writeString(dc_txt_domain_name);
            stream.writeInt32(chat_size_max);
            stream.writeInt32(megagroup_size_max);
            stream.writeInt32(forwarded_count_max);
            stream.writeInt32(online_update_period_ms);
            stream.writeInt32(offline_blur_timeout_ms);
            stream.writeInt32(offline_idle_timeout_ms);
            stream.writeInt32(online_cloud_timeout_ms);
            stream.writeInt32(notify_cloud_delay_ms);
            stream.writeInt32(notify_default_delay_ms);
            stream.writeInt32(push_chat_period_ms);
            stream.writeInt32(push_chat_limit);
            stream.writeInt32(edit_time_limit);
            stream.writeInt32(revoke_time_limit);
            stream.writeInt32(revoke_pm_time_limit);
            stream.writeInt32(rating_e_decay);
            stream.writeInt32(stickers_recent_limit);
            stream.writeInt32(channels_read_media_period);
            stream.writeInt32(call_receive_timeout_ms);
            stream.writeInt32(call_ring_timeout_ms);
            stream.writeInt32(call_connect_timeout_ms);
            stream.writeInt32(call_packet_timeout_ms);
            stream.writeString(me_url_prefix);
            stream.writeInt32(caption_length_max);
            stream.writeInt32(message_length_max);
            stream.writeInt32(webfile_dc_id);
            stream.writeString(suggested_lang_code);
            stream.writeInt32(lang_pack_version);
            stream.writeInt32(base_lang_pack_version);
        }
    }

    public static class TL_nearestDc extends TLObject {
        public static final int constructor = 0x7e000032;

        public String country;
        public int this_dc;
        public int nearest_dc;

        public static TL_nearestDc TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_nearestDc.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_nearestDc", constructor));
                }
                return null;
            }
            TL_nearestDc result = new TL_nearestDc();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            country = stream.readString(exception);
            this_dc = stream.readInt32(exception);
            nearest_dc = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(country);
            stream.writeInt32(this_dc);
            stream.writeInt32(nearest_dc);
        }
    }

    public static class TL_help_countryCode extends TLObject {
        public static final int constructor = 0x7e000033;

        public String country_code;

        public static TL_help_countryCode TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_help_countryCode.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_help_countryCode", constructor));
                }
                return null;
            }
            TL_help_countryCode result = new TL_help_countryCode();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            country_code = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(country_code);
        }
    }

    public static class TL_help_country extends TLObject {
        public static final int constructor = 0x7e000034;

        public String iso2;
        public String default_name;
        public ArrayList<TL_help_countryCode> country_codes = new ArrayList<>();

        public static TL_help_country TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_help_country.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_help_country", constructor));
                }
                return null;
            }
            TL_help_country result = new TL_help_country();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            iso2 = stream.readString(exception);
            default_name = stream.readString(exception);
            Vector<TL_help_countryCode> country_codesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_help_countryCode::TLdeserialize);
            if (country_codesVector == null) {
                return;
            }
            country_codes.addAll(country_codesVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(iso2);
            stream.writeString(default_name);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(country_codes.size());
            for (TL_help_countryCode object : country_codes) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_help_countriesList extends TLObject {
        public static final int constructor = 0x7e000035;

        public ArrayList<TL_help_country> countries = new ArrayList<>();
        public int hash;

        public static TL_help_countriesList TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_help_countriesList.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_help_countriesList", constructor));
                }
                return null;
            }
            TL_help_countriesList result = new TL_help_countriesList();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_help_country> countriesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_help_country::TLdeserialize);
            if (countriesVector == null) {
                return;
            }
            countries.addAll(countriesVector.objects);
            hash = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(countries.size());
            for (TL_help_country object : countries) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(hash);
        }
    }

    /** What a peer has earned in stars: of it, what it may withdraw now. */
    public static class TL_starsRevenueStatus extends TLObject {
        public static final int constructor = 0x7e030501;

        public TL_stars.StarsAmount available_balance;

        public static TL_starsRevenueStatus TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_starsRevenueStatus.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_starsRevenueStatus", constructor));
                }
                return null;
            }
            TL_starsRevenueStatus result = new TL_starsRevenueStatus();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            available_balance = TL_stars.StarsAmount.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            available_balance.serializeToStream(stream);
        }
    }

    /** A peer's stars revenue, as {@link TL_payments_getStarsRevenueStats} answers. */
    public static class TL_payments_starsRevenueStats extends TLObject {
        public static final int constructor = 0x7e030502;

        public TL_starsRevenueStatus status;

        public static TL_payments_starsRevenueStats TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_payments_starsRevenueStats.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_payments_starsRevenueStats", constructor));
                }
                return null;
            }
            TL_payments_starsRevenueStats result = new TL_payments_starsRevenueStats();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            status = TL_starsRevenueStatus.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            status.serializeToStream(stream);
        }
    }

    /** Asks for the stars revenue of the peer {@code dialog_id}. */
    public static class TL_payments_getStarsRevenueStats extends TLMethod<TL_payments_starsRevenueStats> {
        public static final int constructor = 0x7e030503;

        public long dialog_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_payments_starsRevenueStats.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            dialog_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(dialog_id);
        }
    }

    public static class TL_help_appConfig extends TLObject {
        public static final int constructor = 0x7e000036;

        public int hash;
        public JSONValue config;

        public static TL_help_appConfig TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_help_appConfig.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_help_appConfig", constructor));
                }
                return null;
            }
            TL_help_appConfig result = new TL_help_appConfig();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            hash = stream.readInt32(exception);
            config = JSONValue.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(hash);
            config.serializeToStream(stream);
        }
    }

    public static abstract class Document extends TLObject {
        public long id;
        public long access_hash;
        public byte[] file_reference = new byte[0];
        public int date;
        public String mime_type = "";
        public long size;
        public int dc_id;
        public ArrayList<DocumentAttribute> attributes = new ArrayList<>();
        /** Small pictures of the document (a file's first page, a video's frame), smallest first. */
        public ArrayList<PhotoSize> thumbs = new ArrayList<>();

        public static Document TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Document result = null;
            switch (constructor) {
                case TL_document.constructor:
                    result = new TL_document();
                    break;
                case TL_documentEmpty.constructor:
                    result = new TL_documentEmpty();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Document", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_document extends Document {
        public static final int constructor = 0x7e000037;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            file_reference = stream.readByteArray(exception);
            date = stream.readInt32(exception);
            mime_type = stream.readString(exception);
            size = stream.readInt64(exception);
            dc_id = stream.readInt32(exception);
            Vector<DocumentAttribute> attributesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, DocumentAttribute::TLdeserialize);
            if (attributesVector != null) {
                attributes.addAll(attributesVector.objects);
            }
            Vector<PhotoSize> thumbsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, PhotoSize::TLdeserialize);
            if (thumbsVector != null) {
                thumbs.addAll(thumbsVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeByteArray(file_reference != null ? file_reference : new byte[0]);
            stream.writeInt32(date);
            stream.writeString(mime_type);
            stream.writeInt64(size);
            stream.writeInt32(dc_id);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(attributes.size());
            for (DocumentAttribute attribute : attributes) {
                attribute.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(thumbs.size());
            for (PhotoSize thumb : thumbs) {
                thumb.serializeToStream(stream);
            }
        }
    }

    /** A photo: its id and access hash, and the sizes it is stored in, smallest first. */
    public static abstract class Photo extends TLObject {
        public long id;
        public long access_hash;
        public byte[] file_reference = new byte[0];
        public int date;
        public int dc_id;
        public ArrayList<PhotoSize> sizes = new ArrayList<>();
        /** The sizes of the photo's video form (an animated profile photo); none for a still photo. */
        public ArrayList<VideoSize> video_sizes = new ArrayList<>();

        public static Photo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Photo result = null;
            switch (constructor) {
                case TL_photo.constructor:
                    result = new TL_photo();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Photo", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_photo extends Photo {
        public static final int constructor = 0x7e0200a3;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            file_reference = stream.readByteArray(exception);
            date = stream.readInt32(exception);
            dc_id = stream.readInt32(exception);
            Vector<PhotoSize> sizesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, PhotoSize::TLdeserialize);
            if (sizesVector != null) {
                sizes.addAll(sizesVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeByteArray(file_reference != null ? file_reference : new byte[0]);
            stream.writeInt32(date);
            stream.writeInt32(dc_id);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(sizes.size());
            for (PhotoSize size : sizes) {
                size.serializeToStream(stream);
            }
        }
    }

    /**
     * One size of a photo or of a document's thumbnail: {@code type} names it ("s" small, "m", "x",
     * "y" larger), {@code w} x {@code h} pixels of {@code size} bytes. A cached or stripped size
     * carries its {@code bytes} in itself; the others are downloaded by their type. {@code location}
     * names the size's file (none for a stripped size).
     */
    public static abstract class PhotoSize extends TLObject {
        public String type = "";
        public FileLocation location;
        public int w;
        public int h;
        public int size;
        public byte[] bytes;

        public static PhotoSize TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PhotoSize result = null;
            switch (constructor) {
                case TL_photoSize.constructor:
                    result = new TL_photoSize();
                    break;
                case TL_photoCachedSize.constructor:
                    result = new TL_photoCachedSize();
                    break;
                case TL_photoStrippedSize.constructor:
                    result = new TL_photoStrippedSize();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PhotoSize", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** The name of a stored file: its volume and its number in it. */
    public static abstract class FileLocation extends TLObject {
        public long volume_id;
        public int local_id;

        public static FileLocation TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            FileLocation result = null;
            switch (constructor) {
                case TL_fileLocation.constructor:
                    result = new TL_fileLocation();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in FileLocation", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_fileLocation extends FileLocation {
        public static final int constructor = 0x7e040107;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            volume_id = stream.readInt64(exception);
            local_id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(volume_id);
            stream.writeInt32(local_id);
        }
    }

    /** A size that is downloaded: by the photo's (or document's) location and this type. */
    public static class TL_photoSize extends PhotoSize {
        public static final int constructor = 0x7e040101;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            type = stream.readString(exception);
            location = FileLocation.TLdeserialize(stream, stream.readInt32(exception), exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
            size = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(type);
            location.serializeToStream(stream);
            stream.writeInt32(w);
            stream.writeInt32(h);
            stream.writeInt32(size);
        }
    }

    /** A small size whose image file comes with it. */
    public static class TL_photoCachedSize extends PhotoSize {
        public static final int constructor = 0x7e040102;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            type = stream.readString(exception);
            location = FileLocation.TLdeserialize(stream, stream.readInt32(exception), exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
            bytes = stream.readByteArray(exception);
            size = bytes.length;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(type);
            location.serializeToStream(stream);
            stream.writeInt32(w);
            stream.writeInt32(h);
            stream.writeByteArray(bytes);
        }
    }

    /** A tiny blurred preview whose image file comes with it, shown until a real size loads. */
    public static class TL_photoStrippedSize extends PhotoSize {
        public static final int constructor = 0x7e040103;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            type = stream.readString(exception);
            bytes = stream.readByteArray(exception);
            size = bytes.length;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(type);
            stream.writeByteArray(bytes);
        }
    }

    public static class TL_help_appUpdate extends TLObject {
        public static final int constructor = 0x7e000038;

        public int flags;
        public Document document;
        public String url;
        public String version;

        public static TL_help_appUpdate TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_help_appUpdate.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_help_appUpdate", constructor));
                }
                return null;
            }
            TL_help_appUpdate result = new TL_help_appUpdate();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                document = Document.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            url = stream.readString(exception);
            version = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = document != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                document.serializeToStream(stream);
            }
            stream.writeString(url);
            stream.writeString(version);
        }
    }

    /** The server's answer that no app update is offered. */
    public static class TL_help_noAppUpdate extends TLObject {
        public static final int constructor = 0x7e0000a1;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_help_getAppUpdate extends TLObject {
        public static final int constructor = 0x7e0000a0;

        public String source;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            if (constructor == TL_help_noAppUpdate.constructor) {
                return new TL_help_noAppUpdate();
            }
            return TL_help_appUpdate.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            source = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(source);
        }
    }

    public static class TL_help_getConfig extends TLObject {
        public static final int constructor = 0x7e000039;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_config.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_help_getNearestDc extends TLObject {
        public static final int constructor = 0x7e00003a;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_nearestDc.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_help_getCountriesList extends TLObject {
        public static final int constructor = 0x7e00003b;

        /** The language ("en", "de"...) the country names are asked in. */
        public String lang_code;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_help_countriesList.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(lang_code);
        }
    }

    public static class TL_help_getAppConfig extends TLObject {
        public static final int constructor = 0x7e00003c;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_help_appConfig.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_help_saveAppLog extends TLObject {
        public static final int constructor = 0x7e00003d;

        public ArrayList<TL_inputAppEvent> events = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_inputAppEvent> eventsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_inputAppEvent::TLdeserialize);
            if (eventsVector == null) {
                return;
            }
            events.addAll(eventsVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(events.size());
            for (TL_inputAppEvent object : events) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_contact extends TLObject {
        public static final int constructor = 0x7e00003e;

        public long user_id;
        public boolean mutual;

        public static TL_contact TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_contact.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_contact", constructor));
                }
                return null;
            }
            TL_contact result = new TL_contact();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            mutual = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            stream.writeBool(mutual);
        }
    }

    public static class TL_contacts_contacts extends TLObject {
        public static final int constructor = 0x7e00003f;

        public ArrayList<TL_contact> contacts = new ArrayList<>();
        public int saved_count;
        public ArrayList<User> users = new ArrayList<>();

        public static TL_contacts_contacts TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_contacts_contacts.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_contacts_contacts", constructor));
                }
                return null;
            }
            TL_contacts_contacts result = new TL_contacts_contacts();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_contact> contactsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_contact::TLdeserialize);
            if (contactsVector == null) {
                return;
            }
            contacts.addAll(contactsVector.objects);
            saved_count = stream.readInt32(exception);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(contacts.size());
            for (TL_contact object : contacts) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(saved_count);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    /**
     * The peers a contacts search found: the account's own contacts and chats first
     * ({@code my_results}), then the others ({@code results}), with their chats and users.
     */
    public static class TL_contacts_found extends TLObject {
        public static final int constructor = 0x7e070100;

        public ArrayList<Peer> my_results = new ArrayList<>();
        public ArrayList<Peer> results = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static TL_contacts_found TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_contacts_found.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_contacts_found", constructor));
                }
                return null;
            }
            TL_contacts_found result = new TL_contacts_found();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Peer> myResultsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Peer::TLdeserialize);
            if (myResultsVector == null) {
                return;
            }
            my_results.addAll(myResultsVector.objects);
            Vector<Peer> resultsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Peer::TLdeserialize);
            if (resultsVector == null) {
                return;
            }
            results.addAll(resultsVector.objects);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(my_results.size());
            for (Peer object : my_results) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(results.size());
            for (Peer object : results) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_contacts_getContacts extends TLObject {
        public static final int constructor = 0x7e000040;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_contacts_contacts.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_users_userFull extends TLObject {
        public static final int constructor = 0x7e000041;

        public UserFull full_user;
        public ArrayList<User> users = new ArrayList<>();

        public static TL_users_userFull TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_users_userFull.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_users_userFull", constructor));
                }
                return null;
            }
            TL_users_userFull result = new TL_users_userFull();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            full_user = UserFull.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            full_user.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_users_getFullUser extends TLObject {
        public static final int constructor = 0x7e000042;

        public InputUser id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_users_userFull.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            id.serializeToStream(stream);
        }
    }

    public static class TL_users_getUsers extends TLObject {
        public static final int constructor = 0x7e000043;

        public ArrayList<InputUser> id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Vector.TLDeserialize(stream, constructor, exception, User::TLdeserialize);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<InputUser> idVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, InputUser::TLdeserialize);
            if (idVector == null) {
                return;
            }
            id.addAll(idVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(id.size());
            for (InputUser object : id) {
                object.serializeToStream(stream);
            }
        }
    }

    public static abstract class messages_Chats extends TLObject {
        public ArrayList<Chat> chats = new ArrayList<>();

        public static messages_Chats TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            messages_Chats result = null;
            switch (constructor) {
                case TL_messages_chats.constructor:
                    result = new TL_messages_chats();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in messages_Chats", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A list of chats. */
    public static class TL_messages_chats extends messages_Chats {
        public static final int constructor = 0x7e060100;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
        }
    }

    public static abstract class messages_Messages extends TLObject {
        public int count;
        public ArrayList<Message> messages = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static messages_Messages TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            messages_Messages result = null;
            switch (constructor) {
                case TL_messages_messagesSlice.constructor:
                    result = new TL_messages_messagesSlice();
                    break;
                case TL_messages_messages.constructor:
                    result = new TL_messages_messages();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in messages_Messages", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_messages_messagesSlice extends messages_Messages {
        public static final int constructor = 0x7e000044;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            count = stream.readInt32(exception);
            Vector<Message> messagesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Message::TLdeserialize);
            if (messagesVector == null) {
                return;
            }
            messages.addAll(messagesVector.objects);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(count);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(messages.size());
            for (Message object : messages) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_messages_dialogs extends TLObject {
        public static final int constructor = 0x7e000045;

        public ArrayList<Dialog> dialogs = new ArrayList<>();
        public ArrayList<Message> messages = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static TL_messages_dialogs TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_dialogs.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_dialogs", constructor));
                }
                return null;
            }
            TL_messages_dialogs result = new TL_messages_dialogs();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Dialog> dialogsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Dialog::TLdeserialize);
            if (dialogsVector == null) {
                return;
            }
            dialogs.addAll(dialogsVector.objects);
            Vector<Message> messagesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Message::TLdeserialize);
            if (messagesVector == null) {
                return;
            }
            messages.addAll(messagesVector.objects);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(dialogs.size());
            for (Dialog object : dialogs) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(messages.size());
            for (Message object : messages) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_messages_peerDialogs extends TLObject {
        public static final int constructor = 0x7e000046;

        public ArrayList<Dialog> dialogs = new ArrayList<>();
        public TL_updates_state state;

        public static TL_messages_peerDialogs TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_peerDialogs.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_peerDialogs", constructor));
                }
                return null;
            }
            TL_messages_peerDialogs result = new TL_messages_peerDialogs();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Dialog> dialogsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Dialog::TLdeserialize);
            if (dialogsVector == null) {
                return;
            }
            dialogs.addAll(dialogsVector.objects);
            state = TL_updates_state.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(dialogs.size());
            for (Dialog object : dialogs) {
                object.serializeToStream(stream);
            }
            state.serializeToStream(stream);
        }
    }

    public static class TL_messages_affectedMessages extends TLObject {
        public static final int constructor = 0x7e000047;

        public int pts;
        public int pts_count;

        public static TL_messages_affectedMessages TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_affectedMessages.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_affectedMessages", constructor));
                }
                return null;
            }
            TL_messages_affectedMessages result = new TL_messages_affectedMessages();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            pts = stream.readInt32(exception);
            pts_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(pts);
            stream.writeInt32(pts_count);
        }
    }

    public static class TL_messages_dialogFilters extends TLObject {
        public static final int constructor = 0x7e000048;

        public static TL_messages_dialogFilters TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_dialogFilters.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_dialogFilters", constructor));
                }
                return null;
            }
            TL_messages_dialogFilters result = new TL_messages_dialogFilters();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static abstract class StickerSet extends TLObject {
        public long id;
        public String title;
        public String short_name;

        public static StickerSet TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            StickerSet result = null;
            switch (constructor) {
                case TL_stickerSet.constructor:
                    result = new TL_stickerSet();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StickerSet", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_stickerSet extends StickerSet {
        public static final int constructor = 0x7e000049;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            short_name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(title);
            stream.writeString(short_name);
        }
    }

    /** The documents of a set that stand for one emoticon. */
    /** Sticker sets found by a search. */
    public static class TL_messages_foundStickerSets extends TLObject {
        public static final int constructor = 0x7e03030b;

        public long hash;
        public ArrayList<StickerSet> sets = new ArrayList<>();

        public static TL_messages_foundStickerSets TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_foundStickerSets.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_foundStickerSets", constructor));
                }
                return null;
            }
            TL_messages_foundStickerSets result = new TL_messages_foundStickerSets();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            hash = stream.readInt64(exception);
            Vector<StickerSet> setsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, StickerSet::TLdeserialize);
            if (setsVector != null) {
                sets.addAll(setsVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(hash);
            Vector.serialize(stream, sets);
        }
    }

    /** Searches sticker sets by a query. */
    public static class TL_messages_searchStickerSets extends TLMethod<TL_messages_foundStickerSets> {
        public static final int constructor = 0x7e03030c;

        public int flags;
        public boolean exclude_featured;
        public String q;
        public long hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_foundStickerSets.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            exclude_featured = (flags & 0x1) != 0;
            q = stream.readString(exception);
            hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = exclude_featured ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeString(q);
            stream.writeInt64(hash);
        }
    }

    public static class TL_stickerPack extends TLObject {
        public static final int constructor = 0x7e00004a;

        public String emoticon;
        public ArrayList<Long> documents = new ArrayList<>();

        public static TL_stickerPack TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_stickerPack.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_stickerPack", constructor));
                }
                return null;
            }
            TL_stickerPack result = new TL_stickerPack();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            emoticon = stream.readString(exception);
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                documents.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(emoticon);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(documents.size());
            for (long id : documents) {
                stream.writeInt64(id);
            }
        }
    }

    public static abstract class messages_StickerSet extends TLObject {
        public StickerSet set;
        public ArrayList<TL_stickerPack> packs = new ArrayList<>();
        public ArrayList<Document> documents = new ArrayList<>();

        public static messages_StickerSet TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            messages_StickerSet result = null;
            switch (constructor) {
                case TL_messages_stickerSet.constructor:
                    result = new TL_messages_stickerSet();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in messages_StickerSet", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_messages_stickerSet extends messages_StickerSet {
        public static final int constructor = 0x7e00004b;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            set = StickerSet.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector<TL_stickerPack> packsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_stickerPack::TLdeserialize);
            if (packsVector == null) {
                return;
            }
            packs.addAll(packsVector.objects);
            Vector<Document> documentsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Document::TLdeserialize);
            if (documentsVector == null) {
                return;
            }
            documents.addAll(documentsVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            set.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(packs.size());
            for (TL_stickerPack object : packs) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(documents.size());
            for (Document object : documents) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_messages_featuredStickersNotModified extends TLObject {
        public static final int constructor = 0x7e00004c;

        public static TL_messages_featuredStickersNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_featuredStickersNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_featuredStickersNotModified", constructor));
                }
                return null;
            }
            TL_messages_featuredStickersNotModified result = new TL_messages_featuredStickersNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_allStickersNotModified extends TLObject {
        public static final int constructor = 0x7e00004d;

        public static TL_messages_allStickersNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_allStickersNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_allStickersNotModified", constructor));
                }
                return null;
            }
            TL_messages_allStickersNotModified result = new TL_messages_allStickersNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_stickersNotModified extends TLObject {
        public static final int constructor = 0x7e00004e;

        public static TL_messages_stickersNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_stickersNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_stickersNotModified", constructor));
                }
                return null;
            }
            TL_messages_stickersNotModified result = new TL_messages_stickersNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_favedStickersNotModified extends TLObject {
        public static final int constructor = 0x7e00004f;

        public static TL_messages_favedStickersNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_favedStickersNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_favedStickersNotModified", constructor));
                }
                return null;
            }
            TL_messages_favedStickersNotModified result = new TL_messages_favedStickersNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_archivedStickers extends TLObject {
        public static final int constructor = 0x7e000050;

        public static TL_messages_archivedStickers TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_archivedStickers.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_archivedStickers", constructor));
                }
                return null;
            }
            TL_messages_archivedStickers result = new TL_messages_archivedStickers();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_messageEditData extends TLObject {
        public static final int constructor = 0x7e000051;

        public static TL_messages_messageEditData TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_messageEditData.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_messageEditData", constructor));
                }
                return null;
            }
            TL_messages_messageEditData result = new TL_messages_messageEditData();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_availableReactionsNotModified extends TLObject {
        public static final int constructor = 0x7e000052;

        public static TL_messages_availableReactionsNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_availableReactionsNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_availableReactionsNotModified", constructor));
                }
                return null;
            }
            TL_messages_availableReactionsNotModified result = new TL_messages_availableReactionsNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_availableEffectsNotModified extends TLObject {
        public static final int constructor = 0x7e000053;

        public static TL_messages_availableEffectsNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_availableEffectsNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_availableEffectsNotModified", constructor));
                }
                return null;
            }
            TL_messages_availableEffectsNotModified result = new TL_messages_availableEffectsNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_reactionsNotModified extends TLObject {
        public static final int constructor = 0x7e000054;

        public static TL_messages_reactionsNotModified TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_reactionsNotModified.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_reactionsNotModified", constructor));
                }
                return null;
            }
            TL_messages_reactionsNotModified result = new TL_messages_reactionsNotModified();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Deletes the messages {@code id} of the account's dialogs; {@code revoke} (flag 0x1) for everyone. */
    public static class TL_messages_deleteMessages extends TLMethod<TL_messages_affectedMessages> {
        public static final int constructor = 0x7e08030d;

        public int flags;
        public boolean revoke;
        public ArrayList<Integer> id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_affectedMessages.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            revoke = (flags & 0x1) != 0;
            stream.readInt32(exception);
            int count = stream.readInt32(exception);
            for (int i = 0; i < count; i++) {
                id.add(stream.readInt32(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = revoke ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(id.size());
            for (int messageId : id) {
                stream.writeInt32(messageId);
            }
        }
    }

    public static class TL_messages_readHistory extends TLObject {
        public static final int constructor = 0x7e000055;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_affectedMessages.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** What a message answers: the message reply_to_msg_id (flag 0x10), in the topic reply_to_top_id (flag 0x2). */
    public static abstract class MessageReplyHeader extends TLObject {
        public int flags;
        /** The message answered is an ephemeral one (its server id); flag 0x1. */
        public boolean reply_to_ephemeral;
        /** The thread is a forum topic; flag 0x8. */
        public boolean forum_topic;
        public int reply_to_msg_id;
        public int reply_to_top_id;

        public static MessageReplyHeader TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            MessageReplyHeader result = null;
            switch (constructor) {
                case TL_messageReplyHeader.constructor:
                    result = new TL_messageReplyHeader();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in MessageReplyHeader", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_messageReplyHeader extends MessageReplyHeader {
        public static final int constructor = 0x7e050201;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            reply_to_ephemeral = (flags & 0x1) != 0;
            forum_topic = (flags & 0x8) != 0;
            if ((flags & 0x10) != 0) {
                reply_to_msg_id = stream.readInt32(exception);
            }
            if ((flags & 0x2) != 0) {
                reply_to_top_id = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = reply_to_ephemeral ? (flags | 0x1) : (flags & ~0x1);
            flags = forum_topic ? (flags | 0x8) : (flags & ~0x8);
            flags = reply_to_msg_id != 0 ? (flags | 0x10) : (flags & ~0x10);
            flags = reply_to_top_id != 0 ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x10) != 0) {
                stream.writeInt32(reply_to_msg_id);
            }
            if ((flags & 0x2) != 0) {
                stream.writeInt32(reply_to_top_id);
            }
        }
    }

    /** A message's keyboard. This build has no keyboard kinds of its own yet. */
    public static abstract class ReplyMarkup extends TLObject {
        public static ReplyMarkup TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in ReplyMarkup", constructor));
            }
            return null;
        }
    }

    /** What a message being sent answers. */
    public static abstract class InputReplyTo extends TLObject {
        /** The message answered. */
        public int reply_to_msg_id;

        public static InputReplyTo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputReplyTo result = null;
            switch (constructor) {
                case TL_inputReplyToMessage.constructor:
                    result = new TL_inputReplyToMessage();
                    break;
                case TL_inputReplyToEphemeralMessage.constructor:
                    result = new TL_inputReplyToEphemeralMessage();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputReplyTo", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** An answer to the ordinary message reply_to_msg_id. */
    public static class TL_inputReplyToMessage extends InputReplyTo {
        public static final int constructor = 0x7e050202;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            reply_to_msg_id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(reply_to_msg_id);
        }
    }

    /** An answer to the ephemeral message of server id {@code id}. */
    public static class TL_inputReplyToEphemeralMessage extends InputReplyTo {
        public static final int constructor = 0x7e050203;

        public int id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
        }
    }

    /** messages.sendMedia: sends media with a caption to peer; answered with the Updates of the new message. */
    public static class TL_messages_sendMedia extends TLObject {
        public static final int constructor = 0x7e050204;

        public int flags;
        public InputPeer peer;
        public InputMedia media;
        public String message;
        public long random_id;
        /** The caption's formatting; flag 0x8. */
        public ArrayList<MessageEntity> entities = new ArrayList<>();
        /** Its keyboard; flag 0x4. */
        public ReplyMarkup reply_markup;
        /** The message it answers; flag 0x2. */
        public InputReplyTo reply_to;
        /** Media shown above the caption; flag 0x10. */
        public boolean invert_media;
        /** Local: as {@link TL_messages_sendMessage#ephemeralReceiverBotId}. */
        public long ephemeralReceiverBotId;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = reply_to != null ? (flags | 0x2) : (flags & ~0x2);
            flags = reply_markup != null ? (flags | 0x4) : (flags & ~0x4);
            flags = entities != null && !entities.isEmpty() ? (flags | 0x8) : (flags & ~0x8);
            flags = invert_media ? (flags | 0x10) : (flags & ~0x10);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            media.serializeToStream(stream);
            stream.writeString(message);
            stream.writeInt64(random_id);
            if ((flags & 0x2) != 0) {
                reply_to.serializeToStream(stream);
            }
            if ((flags & 0x4) != 0) {
                reply_markup.serializeToStream(stream);
            }
            if ((flags & 0x8) != 0) {
                Vector.serialize(stream, entities);
            }
        }
    }

    /** A command of a bot: its name without the slash, what it does, and whether its answer is ephemeral. */
    public static abstract class BotCommand extends TLObject {
        public int flags;
        public String command;
        public String description;
        /** Sent to the bot alone, and answered only to the sender; flag 0x1. */
        public boolean ephemeral;

        public static BotCommand TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            BotCommand result = null;
            switch (constructor) {
                case TL_botCommand.constructor:
                    result = new TL_botCommand();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in BotCommand", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_botCommand extends BotCommand {
        public static final int constructor = 0x7e050205;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            ephemeral = (flags & 0x1) != 0;
            command = stream.readString(exception);
            description = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = ephemeral ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeString(command);
            stream.writeString(description);
        }
    }

    /** A dialog's messages, all of them at once (no paging), with the chats and users they name. */
    public static class TL_messages_messages extends messages_Messages {
        public static final int constructor = 0x7e050200;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<Message> messagesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Message::TLdeserialize);
            if (messagesVector == null) {
                return;
            }
            messages.addAll(messagesVector.objects);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
            count = messages.size();
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            Vector.serialize(stream, messages);
            Vector.serialize(stream, chats);
            Vector.serialize(stream, users);
        }
    }

    public static class TL_messages_sendMessage extends TLObject {
        public static final int constructor = 0x7e000074;

        public int flags;
        public InputPeer peer;
        public String message;
        public long random_id;
        /** The message as a rich message; flag 0x1. */
        public TL_iv.RichMessage rich_message;
        /** Its formatting; flag 0x8. */
        public ArrayList<MessageEntity> entities = new ArrayList<>();
        /** Its keyboard; flag 0x4. */
        public ReplyMarkup reply_markup;
        /** The message it answers; flag 0x2. */
        public InputReplyTo reply_to;
        /** Media shown above the text; flag 0x10. */
        public boolean invert_media;
        /**
         * Local: the bot that alone receives it as an ephemeral message (-1 a welcome send), 0 for
         * an ordinary send; see EphemeralMessageHelper.interceptSend.
         */
        public long ephemeralReceiverBotId;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = rich_message != null ? (flags | 0x1) : (flags & ~0x1);
            flags = reply_to != null ? (flags | 0x2) : (flags & ~0x2);
            flags = reply_markup != null ? (flags | 0x4) : (flags & ~0x4);
            flags = entities != null && !entities.isEmpty() ? (flags | 0x8) : (flags & ~0x8);
            flags = invert_media ? (flags | 0x10) : (flags & ~0x10);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            stream.writeString(message);
            stream.writeInt64(random_id);
            if ((flags & 0x1) != 0) {
                rich_message.serializeToStream(stream);
            }
            if ((flags & 0x2) != 0) {
                reply_to.serializeToStream(stream);
            }
            if ((flags & 0x4) != 0) {
                reply_markup.serializeToStream(stream);
            }
            if ((flags & 0x8) != 0) {
                Vector.serialize(stream, entities);
            }
        }
    }

    /**
     * messages.getHistory: up to limit messages of the dialog with peer, newest first, older than
     * offset_id (from the newest when 0).
     */
    public static class TL_messages_getHistory extends TLMethod<messages_Messages> {
        public static final int constructor = 0x7e0200aa;

        public InputPeer peer;
        public int offset_id;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return messages_Messages.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            offset_id = stream.readInt32(exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt32(offset_id);
            stream.writeInt32(limit);
        }
    }

    /** Asks a bot to answer a query of its widget: {@link #data} is the widget's query as JSON. */
    public static class TL_messages_botWidgetQuery extends TLMethod<TL_messages_botWidgetQueryAnswer> {
        public static final int constructor = 0x7e060001;

        public InputUser bot;
        public long query_id;
        public String data;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_botWidgetQueryAnswer.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            bot = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            query_id = stream.readInt64(exception);
            data = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            bot.serializeToStream(stream);
            stream.writeInt64(query_id);
            stream.writeString(data);
        }
    }

    /** A bot's answer to a widget query: {@link #result} is JSON for the widget, or empty. */
    public static class TL_messages_botWidgetQueryAnswer extends TLObject {
        public static final int constructor = 0x7e060002;

        public String result;

        public static TL_messages_botWidgetQueryAnswer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_botWidgetQueryAnswer.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_botWidgetQueryAnswer", constructor));
                }
                return null;
            }
            TL_messages_botWidgetQueryAnswer result = new TL_messages_botWidgetQueryAnswer();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            result = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(result);
        }
    }

    public static class TL_messages_getDialogFilters extends TLObject {
        public static final int constructor = 0x7e000056;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_dialogFilters.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getPeerDialogs extends TLObject {
        public static final int constructor = 0x7e000057;

        public ArrayList<InputDialogPeer> peers = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_peerDialogs.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<InputDialogPeer> peersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, InputDialogPeer::TLdeserialize);
            if (peersVector == null) {
                return;
            }
            peers.addAll(peersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(peers.size());
            for (InputDialogPeer object : peers) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_messages_getPinnedDialogs extends TLObject {
        public static final int constructor = 0x7e000058;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_peerDialogs.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getStickerSet extends TLObject {
        public static final int constructor = 0x7e000059;

        public InputStickerSet stickerset;
        public int hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return messages_StickerSet.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            stickerset = InputStickerSet.TLdeserialize(stream, stream.readInt32(exception), exception);
            hash = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stickerset.serializeToStream(stream);
            stream.writeInt32(hash);
        }
    }

    public static class TL_messages_getFeaturedStickers extends TLObject {
        public static final int constructor = 0x7e00005a;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_featuredStickersNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getFeaturedEmojiStickers extends TLObject {
        public static final int constructor = 0x7e00005b;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_featuredStickersNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getEmojiStickers extends TLObject {
        public static final int constructor = 0x7e00005c;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_allStickersNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getStickers extends TLObject {
        public static final int constructor = 0x7e00005d;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_stickersNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getFavedStickers extends TLObject {
        public static final int constructor = 0x7e00005e;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_favedStickersNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getArchivedStickers extends TLObject {
        public static final int constructor = 0x7e00005f;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_archivedStickers.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getMessageEditData extends TLObject {
        public static final int constructor = 0x7e000060;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_messageEditData.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getAvailableReactions extends TLObject {
        public static final int constructor = 0x7e000061;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_availableReactionsNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getAvailableEffects extends TLObject {
        public static final int constructor = 0x7e000062;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_availableEffectsNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getTopReactions extends TLObject {
        public static final int constructor = 0x7e000063;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_reactionsNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getRecentReactions extends TLObject {
        public static final int constructor = 0x7e000064;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_reactionsNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getDefaultTagReactions extends TLObject {
        public static final int constructor = 0x7e000065;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_reactionsNotModified.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_messages_getMessagesReactions extends TLObject {
        public static final int constructor = 0x7e000066;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A file on the web, such as an app's icon: its URL, size and MIME type. */
    public static abstract class WebDocument extends TLObject {
        public String url;
        public int size;
        public String mime_type;

        public static WebDocument TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            WebDocument result = null;
            switch (constructor) {
                case TL_webDocument.constructor:
                    result = new TL_webDocument();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in WebDocument", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_webDocument extends WebDocument {
        public static final int constructor = 0x7e01001f;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            url = stream.readString(exception);
            size = stream.readInt32(exception);
            mime_type = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(url);
            stream.writeInt32(size);
            stream.writeString(mime_type);
        }
    }

    /**
     * A message action: TON sent between two users of the messenger. amount is in nanotons;
     * peer_address is the other side's wallet. comment_encrypted_preparing is local: the comment
     * is being encrypted for sending.
     */
    public static class TL_messageActionGramTransfer extends MessageAction {
        public static final int constructor = 0x7e010020;

        public int flags;
        public boolean comment_encrypted;
        public long amount;
        public String peer_address;
        public String comment;

        public boolean comment_encrypted_preparing;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            comment_encrypted = (flags & 0x1) != 0;
            amount = stream.readInt64(exception);
            peer_address = stream.readString(exception);
            if ((flags & 0x2) != 0) {
                comment = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = comment_encrypted ? (flags | 0x1) : (flags & ~0x1);
            flags = comment != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeInt64(amount);
            stream.writeString(peer_address);
            if ((flags & 0x2) != 0) {
                stream.writeString(comment);
            }
        }
    }

    /** contacts.resolveUsername: the user that has a username. */
    public static class TL_contacts_resolveUsername extends TLMethod<TL_contacts_resolvedPeer> {
        public static final int constructor = 0x7e000075;

        public String username;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_contacts_resolvedPeer.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            username = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(username);
        }
    }

    public static class TL_contacts_resolvedPeer extends TLObject {
        public static final int constructor = 0x7e000076;

        public int flags;
        public User user;
        public Chat chat;

        public static TL_contacts_resolvedPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_contacts_resolvedPeer.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_contacts_resolvedPeer", constructor));
                }
                return null;
            }
            TL_contacts_resolvedPeer result = new TL_contacts_resolvedPeer();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 1) != 0) {
                user = User.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 2) != 0) {
                chat = Chat.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = (user != null ? 1 : 0) | (chat != null ? 2 : 0);
            stream.writeInt32(flags);
            if (user != null) {
                user.serializeToStream(stream);
            }
            if (chat != null) {
                chat.serializeToStream(stream);
            }
        }
    }

    /** A user given by no one: the start of a list that pages by user, as offset_user. */
    public static class TL_inputUserEmpty extends InputUser {
        public static final int constructor = 0x7e040001;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** One size of a photo's video form: its {@code type} letter and {@code w} by {@code h} pixels. */
    public static abstract class VideoSize extends TLObject {
        public String type;
        public int w;
        public int h;

        public static VideoSize TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            VideoSize result = null;
            switch (constructor) {
                case TL_videoSize.constructor:
                    result = new TL_videoSize();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in VideoSize", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_videoSize extends VideoSize {
        public static final int constructor = 0x7e05020c;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            type = stream.readString(exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(type);
            stream.writeInt32(w);
            stream.writeInt32(h);
        }
    }

    /** A user's profile photo. */
    public static abstract class UserProfilePhoto extends TLObject {
        public int flags;
        /** The photo has a video form; flag 0x1. */
        public boolean has_video;
        /** Set by this account for the user, seen by it alone; flag 0x4. */
        public boolean personal;
        public long photo_id;
        /** Its small and big files; flag 0x2 for both. */
        public FileLocation photo_small;
        public FileLocation photo_big;

        public static UserProfilePhoto TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            UserProfilePhoto result = null;
            switch (constructor) {
                case TL_userProfilePhoto.constructor:
                    result = new TL_userProfilePhoto();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in UserProfilePhoto", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_userProfilePhoto extends UserProfilePhoto {
        public static final int constructor = 0x7e05020d;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            has_video = (flags & 0x1) != 0;
            personal = (flags & 0x4) != 0;
            photo_id = stream.readInt64(exception);
            if ((flags & 0x2) != 0) {
                photo_small = FileLocation.TLdeserialize(stream, stream.readInt32(exception), exception);
                photo_big = FileLocation.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = has_video ? (flags | 0x1) : (flags & ~0x1);
            flags = personal ? (flags | 0x4) : (flags & ~0x4);
            flags = photo_small != null && photo_big != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeInt64(photo_id);
            if ((flags & 0x2) != 0) {
                photo_small.serializeToStream(stream);
                photo_big.serializeToStream(stream);
            }
        }
    }

    /** A group's full info, beyond what {@link Chat} holds; {@link TL_channelFull} is the kind this build has. */
    public static abstract class ChatFull extends TLObject {
        public int flags;
        public long id;
        public int participants_count;
        /** How many users asked to join and wait for an admin's answer; with flag 0x20000, sent to admins only. */
        public int requests_pending;
        /** The ids of the users who asked to join most recently, newest first; with flag 0x20000. */
        public ArrayList<Long> recent_requesters = new ArrayList<>();
        /** The look of the group's share card; flag 0x400000, null for the default look. */
        public ShareTheme share_theme;
        /** For a community: the chats (and bots) linked to it; flag 0x1000000. */
        public ArrayList<Peer> linked_peers = new ArrayList<>();
        /** The bots in the group with their commands; flag 0x8. */
        public ArrayList<org.telegram.tgnet.tl.TL_bots.BotInfo> bot_info = new ArrayList<>();

        public static ChatFull TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ChatFull result = null;
            switch (constructor) {
                case TL_channelFull.constructor:
                    result = new TL_channelFull();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in ChatFull", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** The full info of a megagroup or channel. */
    public static class TL_channelFull extends ChatFull {
        public static final int constructor = 0x7e040002;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readInt64(exception);
            participants_count = stream.readInt32(exception);
            if ((flags & 0x20000) != 0) {
                requests_pending = stream.readInt32(exception);
                int magic = stream.readInt32(exception);
                if (magic != Vector.constructor) {
                    if (exception) {
                        throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                    }
                    return;
                }
                int count = stream.readInt32(exception);
                for (int a = 0; a < count; a++) {
                    recent_requesters.add(stream.readInt64(exception));
                }
            }
            if ((flags & 0x400000) != 0) {
                share_theme = ShareTheme.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x1000000) != 0) {
                Vector<Peer> peers = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Peer::TLdeserialize);
                if (peers == null) {
                    return;
                }
                linked_peers.addAll(peers.objects);
            }
            if ((flags & 0x8) != 0) {
                Vector<org.telegram.tgnet.tl.TL_bots.BotInfo> bots = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, org.telegram.tgnet.tl.TL_bots.BotInfo::TLdeserialize);
                if (bots == null) {
                    return;
                }
                bot_info.addAll(bots.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = requests_pending != 0 ? (flags | 0x20000) : (flags & ~0x20000);
            flags = share_theme != null ? (flags | 0x400000) : (flags & ~0x400000);
            flags = !linked_peers.isEmpty() ? (flags | 0x1000000) : (flags & ~0x1000000);
            flags = !bot_info.isEmpty() ? (flags | 0x8) : (flags & ~0x8);
            stream.writeInt32(flags);
            stream.writeInt64(id);
            stream.writeInt32(participants_count);
            if ((flags & 0x20000) != 0) {
                stream.writeInt32(requests_pending);
                stream.writeInt32(Vector.constructor);
                stream.writeInt32(recent_requesters.size());
                for (long userId : recent_requesters) {
                    stream.writeInt64(userId);
                }
            }
            if ((flags & 0x400000) != 0) {
                share_theme.serializeToStream(stream);
            }
            if ((flags & 0x1000000) != 0) {
                stream.writeInt32(Vector.constructor);
                stream.writeInt32(linked_peers.size());
                for (Peer peer : linked_peers) {
                    peer.serializeToStream(stream);
                }
            }
            if ((flags & 0x8) != 0) {
                Vector.serialize(stream, bot_info);
            }
        }
    }

    /** messages.chatFull: a group's full info with the chats and users it names. */
    public static class TL_messages_chatFull extends TLObject {
        public static final int constructor = 0x7e040003;

        public ChatFull full_chat;
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static TL_messages_chatFull TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_chatFull.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_chatFull", constructor));
                }
                return null;
            }
            TL_messages_chatFull result = new TL_messages_chatFull();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            full_chat = ChatFull.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector == null) {
                return;
            }
            chats.addAll(chatsVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            full_chat.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat object : chats) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    /** messages.getFullChat: the full info of the group or megagroup chat_id. */
    public static class TL_messages_getFullChat extends TLMethod<TL_messages_chatFull> {
        public static final int constructor = 0x7e040004;

        public long chat_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_chatFull.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            chat_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(chat_id);
        }
    }

    /**
     * A user who joined a group through an invite, or asked to join it ({@code requested}, flag
     * 0x1) and waits for an admin; {@code approved_by} (flag 0x2) is the admin who let them in.
     */
    public static class TL_chatInviteImporter extends TLObject {
        public static final int constructor = 0x7e040005;

        public int flags;
        public boolean requested;
        /** Joined through a shared folder of chats; flag 0x8. */
        public boolean via_chatlist;
        public long user_id;
        public int date;
        /** What the user wrote when asking to join; flag 0x4. */
        public String about;
        public long approved_by;

        public static TL_chatInviteImporter TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_chatInviteImporter.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_chatInviteImporter", constructor));
                }
                return null;
            }
            TL_chatInviteImporter result = new TL_chatInviteImporter();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            requested = (flags & 0x1) != 0;
            via_chatlist = (flags & 0x8) != 0;
            user_id = stream.readInt64(exception);
            date = stream.readInt32(exception);
            if ((flags & 0x4) != 0) {
                about = stream.readString(exception);
            }
            if ((flags & 0x2) != 0) {
                approved_by = stream.readInt64(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = requested ? (flags | 0x1) : (flags & ~0x1);
            flags = via_chatlist ? (flags | 0x8) : (flags & ~0x8);
            flags = about != null ? (flags | 0x4) : (flags & ~0x4);
            flags = approved_by != 0 ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeInt64(user_id);
            stream.writeInt32(date);
            if ((flags & 0x4) != 0) {
                stream.writeString(about);
            }
            if ((flags & 0x2) != 0) {
                stream.writeInt64(approved_by);
            }
        }
    }

    /** messages.chatInviteImporters: a page of importers, how many match in all, and their users. */
    public static class TL_messages_chatInviteImporters extends TLObject {
        public static final int constructor = 0x7e040006;

        public int count;
        public ArrayList<TL_chatInviteImporter> importers = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static TL_messages_chatInviteImporters TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_messages_chatInviteImporters.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_messages_chatInviteImporters", constructor));
                }
                return null;
            }
            TL_messages_chatInviteImporters result = new TL_messages_chatInviteImporters();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            count = stream.readInt32(exception);
            Vector<TL_chatInviteImporter> importersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_chatInviteImporter::TLdeserialize);
            if (importersVector == null) {
                return;
            }
            importers.addAll(importersVector.objects);
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(count);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(importers.size());
            for (TL_chatInviteImporter object : importers) {
                object.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User object : users) {
                object.serializeToStream(stream);
            }
        }
    }

    /**
     * messages.getChatInviteImporters: the users who asked to join peer ({@code requested}, flag
     * 0x1) or joined it, newest first, after the importer of offset_date and offset_user; up to
     * limit of them, those matching {@code q} (flag 0x4) in their names when given.
     */
    public static class TL_messages_getChatInviteImporters extends TLMethod<TL_messages_chatInviteImporters> {
        public static final int constructor = 0x7e040007;

        public int flags;
        public boolean requested;
        public InputPeer peer;
        public String q;
        public int offset_date;
        public InputUser offset_user;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_messages_chatInviteImporters.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            requested = (flags & 0x1) != 0;
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x4) != 0) {
                q = stream.readString(exception);
            }
            offset_date = stream.readInt32(exception);
            offset_user = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = requested ? (flags | 0x1) : (flags & ~0x1);
            flags = q != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            if ((flags & 0x4) != 0) {
                stream.writeString(q);
            }
            stream.writeInt32(offset_date);
            offset_user.serializeToStream(stream);
            stream.writeInt32(limit);
        }
    }

    /**
     * messages.hideChatJoinRequest: answers user_id's request to join peer; {@code approved}
     * (flag 0x1) lets the user in, else the request is dismissed. The reply is the group's updates.
     */
    public static class TL_messages_hideChatJoinRequest extends TLMethod<Updates> {
        public static final int constructor = 0x7e040008;

        public int flags;
        public boolean approved;
        public InputPeer peer;
        public InputUser user_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            approved = (flags & 0x1) != 0;
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            user_id = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = approved ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            user_id.serializeToStream(stream);
        }
    }

    // ---------- The share card: themes, backdrops, contact tokens, privacy rules, custom emoji, files ----------

    /** How a peer's share card looks: the default look, or a chosen backdrop with emoji on it. */
    public static abstract class ShareTheme extends TLObject {
        public static ShareTheme TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ShareTheme result = null;
            switch (constructor) {
                case TL_shareThemeDefault.constructor:
                    result = new TL_shareThemeDefault();
                    break;
                case TL_shareTheme.constructor:
                    result = new TL_shareTheme();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in ShareTheme", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** The card's default look. */
    public static class TL_shareThemeDefault extends ShareTheme {
        public static final int constructor = 0x7e030001;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A backdrop of the server's list and the emoji keys put on the card, in order. */
    public static class TL_shareTheme extends ShareTheme {
        public static final int constructor = 0x7e030002;

        public long backdrop_id;
        public ArrayList<String> emoticons = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            backdrop_id = stream.readInt64(exception);
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                emoticons.add(stream.readString(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(backdrop_id);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(emoticons.size());
            for (String value : emoticons) {
                stream.writeString(value);
            }
        }
    }

    /** One backdrop a card can take: a gradient from its top colour to its bottom colour. */
    public static class TL_shareThemeBackdrop extends TLObject {
        public static final int constructor = 0x7e030003;

        public long id;
        public String title;
        public int top_color;
        public int bottom_color;

        public static TL_shareThemeBackdrop TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_shareThemeBackdrop.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_shareThemeBackdrop", constructor));
                }
                return null;
            }
            TL_shareThemeBackdrop result = new TL_shareThemeBackdrop();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            top_color = stream.readInt32(exception);
            bottom_color = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(title);
            stream.writeInt32(top_color);
            stream.writeInt32(bottom_color);
        }
    }

    /** The server's list of card backdrops, or word that the list with the sent hash is current. */
    public static abstract class ShareThemeBackdrops extends TLObject {
        public static ShareThemeBackdrops TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ShareThemeBackdrops result = null;
            switch (constructor) {
                case TL_shareThemeBackdrops.constructor:
                    result = new TL_shareThemeBackdrops();
                    break;
                case TL_shareThemeBackdropsNotModified.constructor:
                    result = new TL_shareThemeBackdropsNotModified();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in ShareThemeBackdrops", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_shareThemeBackdrops extends ShareThemeBackdrops {
        public static final int constructor = 0x7e030004;

        public long hash;
        public ArrayList<TL_shareThemeBackdrop> backdrops = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            hash = stream.readInt64(exception);
            Vector<TL_shareThemeBackdrop> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_shareThemeBackdrop::TLdeserialize);
            if (vector != null) {
                backdrops.addAll(vector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(hash);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(backdrops.size());
            for (TL_shareThemeBackdrop object : backdrops) {
                object.serializeToStream(stream);
            }
        }
    }

    public static class TL_shareThemeBackdropsNotModified extends ShareThemeBackdrops {
        public static final int constructor = 0x7e030005;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** The card backdrops; {@code hash} is that of the list the client has, 0 for none. */
    public static class TL_messages_getShareThemeBackdrops extends TLMethod<ShareThemeBackdrops> {
        public static final int constructor = 0x7e030006;

        public long hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return ShareThemeBackdrops.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(hash);
        }
    }

    /** Sets the card look of the signed-in user or of a chat the user may edit. */
    public static class TL_messages_setShareTheme extends TLMethod<Bool> {
        public static final int constructor = 0x7e030007;

        public InputPeer peer;
        public ShareTheme theme;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            theme = ShareTheme.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            theme.serializeToStream(stream);
        }
    }

    /** A link that opens the signed-in user's contact until {@code expires} (unix seconds). */
    public static class TL_exportedContactToken extends TLObject {
        public static final int constructor = 0x7e030008;

        public String url;
        public int expires;

        public static TL_exportedContactToken TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_exportedContactToken.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_exportedContactToken", constructor));
                }
                return null;
            }
            TL_exportedContactToken result = new TL_exportedContactToken();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            url = stream.readString(exception);
            expires = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(url);
            stream.writeInt32(expires);
        }
    }

    /** A new temporary link to the signed-in user's contact. */
    public static class TL_contacts_exportContactToken extends TLMethod<TL_exportedContactToken> {
        public static final int constructor = 0x7e030009;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_exportedContactToken.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** One rule of a privacy setting; the first rule that decides wins. */
    public static abstract class PrivacyRule extends TLObject {
        public static PrivacyRule TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PrivacyRule result = null;
            switch (constructor) {
                case TL_privacyValueAllowAll.constructor:
                    result = new TL_privacyValueAllowAll();
                    break;
                case TL_privacyValueAllowContacts.constructor:
                    result = new TL_privacyValueAllowContacts();
                    break;
                case TL_privacyValueDisallowAll.constructor:
                    result = new TL_privacyValueDisallowAll();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PrivacyRule", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_privacyValueAllowAll extends PrivacyRule {
        public static final int constructor = 0x7e03000a;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_privacyValueAllowContacts extends PrivacyRule {
        public static final int constructor = 0x7e03000b;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    public static class TL_privacyValueDisallowAll extends PrivacyRule {
        public static final int constructor = 0x7e03000c;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Which privacy setting a request is about. */
    public static abstract class InputPrivacyKey extends TLObject {
        public static InputPrivacyKey TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputPrivacyKey result = null;
            switch (constructor) {
                case TL_inputPrivacyKeyPhoneNumber.constructor:
                    result = new TL_inputPrivacyKeyPhoneNumber();
                    break;
                case TL_inputPrivacyKeyAddedByPhone.constructor:
                    result = new TL_inputPrivacyKeyAddedByPhone();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputPrivacyKey", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** Who may see the phone number. */
    public static class TL_inputPrivacyKeyPhoneNumber extends InputPrivacyKey {
        public static final int constructor = 0x7e03000d;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Who may find the user by the phone number. */
    public static class TL_inputPrivacyKeyAddedByPhone extends InputPrivacyKey {
        public static final int constructor = 0x7e03000e;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** What a document is beyond its bytes. */
    public static abstract class DocumentAttribute extends TLObject {
        /** Of an audio or video file: its length in seconds; of an audio file also its title and performer, and whether it is a voice note. */
        public double duration;
        public String title;
        public String performer;
        public boolean voice;
        /** The file's own name. */
        public String file_name;

        public static DocumentAttribute TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            DocumentAttribute result = null;
            switch (constructor) {
                case TL_documentAttributeCustomEmoji.constructor:
                    result = new TL_documentAttributeCustomEmoji();
                    break;
                case TL_documentAttributeAudio.constructor:
                    result = new TL_documentAttributeAudio();
                    break;
                case TL_documentAttributeVideo.constructor:
                    result = new TL_documentAttributeVideo();
                    break;
                case TL_documentAttributeFilename.constructor:
                    result = new TL_documentAttributeFilename();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in DocumentAttribute", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /**
     * The document is a custom emoji standing for {@code alt}; a {@code text_color} one is drawn in
     * the colour of the text around it.
     */
    public static class TL_documentAttributeCustomEmoji extends DocumentAttribute {
        public static final int constructor = 0x7e030011;

        public int flags;
        public boolean free;
        public boolean text_color;
        public String alt;
        public InputStickerSet stickerset;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            free = (flags & 1) != 0;
            text_color = (flags & 2) != 0;
            alt = stream.readString(exception);
            stickerset = InputStickerSet.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = free ? (flags | 1) : (flags & ~1);
            flags = text_color ? (flags | 2) : (flags & ~2);
            stream.writeInt32(flags);
            stream.writeString(alt);
            stickerset.serializeToStream(stream);
        }
    }

    /**
     * The document is an audio file of {@code duration} seconds; flag 0x400 a voice note, flag 1
     * {@code title} and flag 2 {@code performer} are set.
     */
    public static class TL_documentAttributeAudio extends DocumentAttribute {
        public static final int constructor = 0x7e040104;

        public int flags;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            voice = (flags & 0x400) != 0;
            duration = stream.readDouble(exception);
            if ((flags & 1) != 0) {
                title = stream.readString(exception);
            }
            if ((flags & 2) != 0) {
                performer = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = voice ? (flags | 0x400) : (flags & ~0x400);
            flags = title != null ? (flags | 1) : (flags & ~1);
            flags = performer != null ? (flags | 2) : (flags & ~2);
            stream.writeInt32(flags);
            stream.writeDouble(duration);
            if ((flags & 1) != 0) {
                stream.writeString(title);
            }
            if ((flags & 2) != 0) {
                stream.writeString(performer);
            }
        }
    }

    /** The document's file name. */
    public static class TL_documentAttributeFilename extends DocumentAttribute {
        public static final int constructor = 0x7e040105;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            file_name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(file_name);
        }
    }

    /** A document that is not there (any more). */
    public static class TL_documentEmpty extends Document {
        public static final int constructor = 0x7e030012;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
        }
    }

    /** A sticker set named by its short name or by its id. */
    public static abstract class InputStickerSet extends TLObject {
        public long id;
        public long access_hash;
        public String short_name;

        public static InputStickerSet TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputStickerSet result = null;
            switch (constructor) {
                case TL_inputStickerSetShortName.constructor:
                    result = new TL_inputStickerSetShortName();
                    break;
                case TL_inputStickerSetID.constructor:
                    result = new TL_inputStickerSetID();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputStickerSet", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_inputStickerSetShortName extends InputStickerSet {
        public static final int constructor = 0x7e030013;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            short_name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(short_name);
        }
    }

    public static class TL_inputStickerSetID extends InputStickerSet {
        public static final int constructor = 0x7e030014;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
        }
    }

    /** The custom emoji documents of the given ids that the server knows. */
    public static class TL_messages_getCustomEmojiDocuments extends TLMethod<Vector<Document>> {
        public static final int constructor = 0x7e030015;

        public ArrayList<Long> document_id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Vector.TLDeserialize(stream, constructor, exception, Document::TLdeserialize);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                document_id.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(document_id.size());
            for (long value : document_id) {
                stream.writeInt64(value);
            }
        }
    }

    /**
     * Where a file to download lies: a document's or a photo's, by id and access hash;
     * {@code thumb_size} names the size of a photo or of a document's thumbnail ("" the document itself).
     */
    public static abstract class InputFileLocation extends TLObject {
        public long id;
        public long access_hash;
        public byte[] file_reference;
        public String thumb_size = "";

        public static InputFileLocation TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputFileLocation result = null;
            switch (constructor) {
                case TL_inputDocumentFileLocation.constructor:
                    result = new TL_inputDocumentFileLocation();
                    break;
                case TL_inputPhotoFileLocation.constructor:
                    result = new TL_inputPhotoFileLocation();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputFileLocation", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** The file of a document, or of its thumbnail of {@code thumb_size}. */
    public static class TL_inputDocumentFileLocation extends InputFileLocation {
        public static final int constructor = 0x7e030016;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            file_reference = stream.readByteArray(exception);
            thumb_size = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeByteArray(file_reference != null ? file_reference : new byte[0]);
            stream.writeString(thumb_size != null ? thumb_size : "");
        }
    }

    /** The file of a photo's size {@code thumb_size}. */
    public static class TL_inputPhotoFileLocation extends InputFileLocation {
        public static final int constructor = 0x7e040106;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            file_reference = stream.readByteArray(exception);
            thumb_size = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeByteArray(file_reference != null ? file_reference : new byte[0]);
            stream.writeString(thumb_size != null ? thumb_size : "");
        }
    }

    /** A part of a file: at most {@code limit} bytes from {@code offset}. */
    public static class TL_upload_getFile extends TLMethod<TL_upload_file> {
        public static final int constructor = 0x7e030017;

        public InputFileLocation location;
        public long offset;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_upload_file.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            location = InputFileLocation.TLdeserialize(stream, stream.readInt32(exception), exception);
            offset = stream.readInt64(exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            location.serializeToStream(stream);
            stream.writeInt64(offset);
            stream.writeInt32(limit);
        }
    }

    /** A part of a file; fewer bytes than asked for means the file ends here. */
    public static class TL_upload_file extends TLObject {
        public static final int constructor = 0x7e030018;

        public int mtime;
        public byte[] bytes;

        public static TL_upload_file TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_upload_file.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_upload_file", constructor));
                }
                return null;
            }
            TL_upload_file result = new TL_upload_file();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            mtime = stream.readInt32(exception);
            bytes = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(mtime);
            stream.writeByteArray(bytes);
        }
    }
    /** The payment form of a gift bought with stars: the form's id and the price. */
    public static class TL_payments_paymentFormStarGift extends TLObject {
        public static final int constructor = 0x7e0a0010;

        public long form_id;
        public long stars_amount;

        public static TL_payments_paymentFormStarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_payments_paymentFormStarGift.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_payments_paymentFormStarGift", constructor));
                }
                return null;
            }
            TL_payments_paymentFormStarGift result = new TL_payments_paymentFormStarGift();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            form_id = stream.readInt64(exception);
            stars_amount = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(form_id);
            stream.writeInt64(stars_amount);
        }
    }

    /** Sends the messages of the quick reply {@code shortcut_id} to {@code peer}. */
    public static class TL_messages_sendQuickReplyMessages extends TLObject {
        public static final int constructor = 0x7e0a0011;

        public InputPeer peer;
        public int shortcut_id;
        public ArrayList<Integer> id = new ArrayList<>();
        public ArrayList<Long> random_id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            shortcut_id = stream.readInt32(exception);
            stream.readInt32(exception);
            int count = stream.readInt32(exception);
            for (int i = 0; i < count; i++) {
                id.add(stream.readInt32(exception));
            }
            stream.readInt32(exception);
            count = stream.readInt32(exception);
            for (int i = 0; i < count; i++) {
                random_id.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt32(shortcut_id);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(id.size());
            for (int value : id) {
                stream.writeInt32(value);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(random_id.size());
            for (long value : random_id) {
                stream.writeInt64(value);
            }
        }
    }

    /** A gift code as checked: who made it, for how many months, and whether and when it was used. */
    public static class TL_payments_checkedGiftCode extends TLObject {
        public static final int constructor = 0x7e0a0012;

        public int flags;
        public boolean via_giveaway;
        public Peer from_id;
        public int date;
        public int months;
        public int used_date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            via_giveaway = (flags & 0x4) != 0;
            if ((flags & 0x10) != 0) {
                from_id = Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            date = stream.readInt32(exception);
            months = stream.readInt32(exception);
            if ((flags & 0x2) != 0) {
                used_date = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = via_giveaway ? (flags | 0x4) : (flags & ~0x4);
            flags = from_id != null ? (flags | 0x10) : (flags & ~0x10);
            flags = used_date != 0 ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x10) != 0) {
                from_id.serializeToStream(stream);
            }
            stream.writeInt32(date);
            stream.writeInt32(months);
            if ((flags & 0x2) != 0) {
                stream.writeInt32(used_date);
            }
        }
    }

    /** A result of an inline bot's query, shown in a grid of GIFs or stickers. */
    public static abstract class BotInlineResult extends TLObject {
        public String id;
        /** The bot's answer (inline query) this result belongs to. */
        public long query_id;
        public Document document;
    }

    /** What a payment through the store buys. */
    public static abstract class InputStorePaymentPurpose extends TLObject {
    }

    /** Stars bought as a gift for {@code user_id}. */
    public static class TL_inputStorePaymentStarsGift extends InputStorePaymentPurpose {
        public static final int constructor = 0x7e090001;

        public InputUser user_id;
        public long stars;
        public String currency;
        public long amount;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            stars = stream.readInt64(exception);
            currency = stream.readString(exception);
            amount = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            user_id.serializeToStream(stream);
            stream.writeInt64(stars);
            stream.writeString(currency);
            stream.writeInt64(amount);
        }
    }

    /** Stars bought for the account itself. */
    public static class TL_inputStorePaymentStarsTopup extends InputStorePaymentPurpose {
        public static final int constructor = 0x7e090002;

        public long stars;
        public String currency;
        public long amount;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            stars = stream.readInt64(exception);
            currency = stream.readString(exception);
            amount = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(stars);
            stream.writeString(currency);
            stream.writeInt64(amount);
        }
    }

    /** What an invoice charges for. */
    public static abstract class InputInvoice extends TLObject {
    }

    /** An invoice for stars, for the purpose it names. */
    public static class TL_inputInvoiceStars extends InputInvoice {
        public static final int constructor = 0x7e090003;

        public InputStorePaymentPurpose purpose;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            int magic = stream.readInt32(exception);
            switch (magic) {
                case TL_inputStorePaymentStarsGift.constructor:
                    purpose = new TL_inputStorePaymentStarsGift();
                    break;
                case TL_inputStorePaymentStarsTopup.constructor:
                    purpose = new TL_inputStorePaymentStarsTopup();
                    break;
                default:
                    if (exception) {
                        throw new RuntimeException(String.format("can't parse magic %x in InputStorePaymentPurpose", magic));
                    }
                    return;
            }
            purpose.readParams(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            purpose.serializeToStream(stream);
        }
    }

    /** The form a payment is made with. */
    public static abstract class payments_PaymentForm extends TLObject {
        public long form_id;
        public String title;
        public String description;

        public static payments_PaymentForm TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            payments_PaymentForm result = null;
            switch (constructor) {
                case TL_payments_paymentFormStars.constructor:
                    result = new TL_payments_paymentFormStars();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in payments_PaymentForm", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** The form of a payment in stars. */
    public static class TL_payments_paymentFormStars extends payments_PaymentForm {
        public static final int constructor = 0x7e090004;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            form_id = stream.readInt64(exception);
            title = stream.readString(exception);
            description = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(form_id);
            stream.writeString(title);
            stream.writeString(description);
        }
    }

    /** payments.getPaymentForm: the form to pay {@code invoice} with; flag 1: {@code theme_params} colours it. */
    public static class TL_payments_getPaymentForm extends TLMethod<payments_PaymentForm> {
        public static final int constructor = 0x7e090005;

        public int flags;
        public InputInvoice invoice;
        public TL_dataJSON theme_params;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return payments_PaymentForm.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            int magic = stream.readInt32(exception);
            if (magic == TL_inputInvoiceStars.constructor) {
                invoice = new TL_inputInvoiceStars();
                invoice.readParams(stream, exception);
            } else if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in InputInvoice", magic));
            }
            if ((flags & 1) != 0) {
                theme_params = TL_dataJSON.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = theme_params != null ? (flags | 1) : (flags & ~1);
            stream.writeInt32(flags);
            invoice.serializeToStream(stream);
            if ((flags & 1) != 0) {
                theme_params.serializeToStream(stream);
            }
        }
    }

    /** A time zone that a business can pick for its opening hours: its id, name and offset from UTC in seconds. */
    public static class TL_timezone extends TLObject {
        public static final int constructor = 0x7e030401;

        public String id;
        public String name;
        public int utc_offset;

        public static TL_timezone TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (constructor != TL_timezone.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_timezone", constructor));
                }
                return null;
            }
            TL_timezone result = new TL_timezone();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readString(exception);
            name = stream.readString(exception);
            utc_offset = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(id);
            stream.writeString(name);
            stream.writeInt32(utc_offset);
        }
    }

    /** The time zones the server knows, with the hash of the list. */
    public static class TL_help_timezonesList extends TLObject {
        public static final int constructor = 0x7e030402;

        public ArrayList<TL_timezone> timezones = new ArrayList<>();
        public int hash;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_timezone> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_timezone::TLdeserialize);
            if (vector != null) {
                timezones.addAll(vector.objects);
            }
            hash = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(0x1cb5c415);
            stream.writeInt32(timezones.size());
            for (TL_timezone timezone : timezones) {
                timezone.serializeToStream(stream);
            }
            stream.writeInt32(hash);
        }
    }

    /** A wallpaper made of a document: its id and the file. */
    public static class TL_wallPaper extends WallPaper {
        public static final int constructor = 0x7e030403;

        public long id;
        public int flags;
        /** The wallpaper is a pattern drawn over a fill. */
        public boolean pattern;
        /** The wallpaper's name in links. */
        public String slug;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            flags = stream.readInt32(exception);
            pattern = (flags & 0x8) != 0;
            slug = stream.readString(exception);
            document = Document.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            flags = pattern ? (flags | 0x8) : (flags & ~0x8);
            stream.writeInt32(flags);
            stream.writeString(slug);
            document.serializeToStream(stream);
        }
    }

    /** A premium subscription that can be given: months, currency and amount in its smallest units. */
    public static class TL_premiumGiftOption extends TLObject {
        public static final int constructor = 0x7e030404;

        public int months;
        public String currency;
        public long amount;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            months = stream.readInt32(exception);
            currency = stream.readString(exception);
            amount = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(months);
            stream.writeString(currency);
            stream.writeInt64(amount);
        }
    }

    /** A sponsored message shown with media: its random id and text. */
    public static class TL_sponsoredMessage extends TLObject {
        public static final int constructor = 0x7e030405;

        public byte[] random_id;
        public String message;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            random_id = stream.readByteArray(exception);
            message = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeByteArray(random_id);
            stream.writeString(message);
        }
    }

    /** A document named in a request: its id, access hash and file reference. */
    public static abstract class InputDocument extends TLObject {
        public long id;
        public long access_hash;
        public byte[] file_reference = new byte[0];
    }

    public static class TL_inputDocument extends InputDocument {
        public static final int constructor = 0x7e030406;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            file_reference = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeByteArray(file_reference);
        }
    }

    /** Adds the document {@code id} to the account's saved music; answers a Bool. */
    public static class TL_account_saveMusic extends TLObject {
        public static final int constructor = 0x7e030407;

        public InputDocument id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            id.serializeToStream(stream);
        }
    }

    /** A file uploaded in parts with upload.saveFilePart, named by the id the client chose. */
    public static abstract class InputFile extends TLObject {
        public long id;
        public int parts;
        public String name;

        public static InputFile TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputFile result = null;
            switch (constructor) {
                case TL_inputFile.constructor:
                    result = new TL_inputFile();
                    break;
                case TL_inputFileBig.constructor:
                    result = new TL_inputFileBig();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputFile", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A small file (its parts sent with upload.saveFilePart) and the MD5 of its bytes. */
    public static class TL_inputFile extends InputFile {
        public static final int constructor = 0x7e050100;

        public String md5_checksum;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            parts = stream.readInt32(exception);
            name = stream.readString(exception);
            md5_checksum = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt32(parts);
            stream.writeString(name);
            stream.writeString(md5_checksum);
        }
    }

    /** A big file, its parts sent with upload.saveBigFilePart. */
    public static class TL_inputFileBig extends InputFile {
        public static final int constructor = 0x7e050101;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            parts = stream.readInt32(exception);
            name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt32(parts);
            stream.writeString(name);
        }
    }

    /** Stores part {@code file_part} of the small file {@code file_id}; answers a Bool. */
    public static class TL_upload_saveFilePart extends TLObject {
        public static final int constructor = 0x7e050102;

        public long file_id;
        public int file_part;
        public byte[] bytes;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            file_id = stream.readInt64(exception);
            file_part = stream.readInt32(exception);
            bytes = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(file_id);
            stream.writeInt32(file_part);
            stream.writeByteArray(bytes);
        }
    }

    /** Stores part {@code file_part} of {@code file_total_parts} of the big file {@code file_id}; answers a Bool. */
    public static class TL_upload_saveBigFilePart extends TLObject {
        public static final int constructor = 0x7e050103;

        public long file_id;
        public int file_part;
        public int file_total_parts;
        public byte[] bytes;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            file_id = stream.readInt64(exception);
            file_part = stream.readInt32(exception);
            file_total_parts = stream.readInt32(exception);
            bytes = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(file_id);
            stream.writeInt32(file_part);
            stream.writeInt32(file_total_parts);
            stream.writeByteArray(bytes);
        }
    }

    /** Media to attach, given as an uploaded file. */
    public static abstract class InputMedia extends TLObject {
        public int flags;
        public InputFile file;

        public static InputMedia TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputMedia result = null;
            switch (constructor) {
                case TL_inputMediaUploadedPhoto.constructor:
                    result = new TL_inputMediaUploadedPhoto();
                    break;
                case TL_inputMediaUploadedDocument.constructor:
                    result = new TL_inputMediaUploadedDocument();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputMedia", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** An uploaded picture, to become a Photo. */
    public static class TL_inputMediaUploadedPhoto extends InputMedia {
        public static final int constructor = 0x7e050104;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            file = InputFile.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            file.serializeToStream(stream);
        }
    }

    /**
     * An uploaded file, to become a Document of {@code mime_type} with {@code attributes}; flag 0x4
     * carries a {@code thumb}, flag 0x10 ({@code force_file}) keeps it a plain file.
     */
    public static class TL_inputMediaUploadedDocument extends InputMedia {
        public static final int constructor = 0x7e050105;

        public boolean force_file;
        public InputFile thumb;
        public String mime_type;
        public ArrayList<DocumentAttribute> attributes = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            force_file = (flags & 0x10) != 0;
            file = InputFile.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x4) != 0) {
                thumb = InputFile.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            mime_type = stream.readString(exception);
            Vector<DocumentAttribute> attributesVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, DocumentAttribute::TLdeserialize);
            if (attributesVector != null) {
                attributes.addAll(attributesVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = force_file ? (flags | 0x10) : (flags & ~0x10);
            flags = thumb != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            file.serializeToStream(stream);
            if ((flags & 0x4) != 0) {
                thumb.serializeToStream(stream);
            }
            stream.writeString(mime_type);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(attributes.size());
            for (DocumentAttribute attribute : attributes) {
                attribute.serializeToStream(stream);
            }
        }
    }

    /**
     * Turns an uploaded file into media kept on the server for {@code peer} without sending it;
     * answers the MessageMedia (a photo or a document) to use in a message.
     */
    public static class TL_messages_uploadMedia extends TLObject {
        public static final int constructor = 0x7e050106;

        public InputPeer peer;
        public InputMedia media;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return MessageMedia.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            media = InputMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            media.serializeToStream(stream);
        }
    }

    /** The document is a video of {@code duration} seconds, {@code w} by {@code h}. */
    public static class TL_documentAttributeVideo extends DocumentAttribute {
        public static final int constructor = 0x7e050107;

        public int flags;
        public boolean supports_streaming;
        public int w;
        public int h;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            supports_streaming = (flags & 0x2) != 0;
            duration = stream.readDouble(exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = supports_streaming ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeDouble(duration);
            stream.writeInt32(w);
            stream.writeInt32(h);
        }
    }

    /** A place on the map. */
    public static abstract class GeoPoint extends TLObject {
        public double _long;
        public double lat;
        public long access_hash;

        public static GeoPoint TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            GeoPoint result = null;
            switch (constructor) {
                case TL_geoPoint.constructor:
                    result = new TL_geoPoint();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in GeoPoint", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_geoPoint extends GeoPoint {
        public static final int constructor = 0x7e050109;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            _long = stream.readDouble(exception);
            lat = stream.readDouble(exception);
            access_hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeDouble(_long);
            stream.writeDouble(lat);
            stream.writeInt64(access_hash);
        }
    }

    /** A message's photo. */
    public static class TL_messageMediaPhoto extends MessageMedia {
        public static final int constructor = 0x7e05010a;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                photo = Photo.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x4) != 0) {
                ttl_seconds = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = photo != null ? (flags | 0x1) : (flags & ~0x1);
            flags = ttl_seconds != 0 ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                photo.serializeToStream(stream);
            }
            if ((flags & 0x4) != 0) {
                stream.writeInt32(ttl_seconds);
            }
        }
    }

    /** A message's place on the map. */
    /** A group call that a call of a live story is named by in requests: its id and access hash. */
    public static abstract class InputGroupCall extends TLObject {
        public static InputGroupCall TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputGroupCall result = null;
            if (constructor == TL_inputGroupCall.constructor) {
                result = new TL_inputGroupCall();
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputGroupCall", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    public static class TL_inputGroupCall extends InputGroupCall {
        public static final int constructor = 0x7e080306;

        public long id;
        public long access_hash;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
        }
    }

    /** A live video stream (a live story's group call) in a message or a story. */
    public static class TL_messageMediaVideoStream extends MessageMedia {
        public static final int constructor = 0x7e080307;

        public InputGroupCall call;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            call = InputGroupCall.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            call.serializeToStream(stream);
        }
    }

    public static class TL_messageMediaGeo extends MessageMedia {
        public static final int constructor = 0x7e05010b;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            geo = GeoPoint.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            geo.serializeToStream(stream);
        }
    }

    /** Proof of the account's two-step password that a request carries. */
    public static abstract class InputCheckPasswordSRP extends TLObject {
        public static InputCheckPasswordSRP TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputCheckPasswordSRP result = null;
            if (constructor == TL_inputCheckPasswordSRP.constructor) {
                result = new TL_inputCheckPasswordSRP();
            }
            if (result == null && exception) {
                throw new RuntimeException(String.format("can't parse magic %x in InputCheckPasswordSRP", constructor));
            }
            if (result != null) {
                result.readParams(stream, exception);
            }
            return result;
        }
    }

    /** What an admin of a chat may do: one bit of {@link #flags} per right. */
    public static class TL_chatAdminRights extends TLObject {
        public static final int constructor = 0x7e080601;

        public int flags;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
        }
    }

    /** The PBKDF2-HMAC-SHA512 of the typed password with the account's current salt. */
    public static class TL_inputCheckPasswordSRP extends InputCheckPasswordSRP {
        public static final int constructor = 0x7e080203;

        public byte[] password_hash;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            password_hash = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeByteArray(password_hash);
        }
    }
    /** Users were added to the group (or joined it): their ids. */
    public static class TL_messageActionChatAddUser extends MessageAction {
        public static final int constructor = 0x7e080209;

        public ArrayList<Long> users = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            int magic = stream.readInt32(exception);
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                users.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(0x1cb5c415);
            stream.writeInt32(users.size());
            for (long user : users) {
                stream.writeInt64(user);
            }
        }
    }

    /** The result of joining a channel or a group by its invite. */
    public static abstract class ChatInviteJoinResult extends TLObject {
        public static ChatInviteJoinResult TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ChatInviteJoinResult result = null;
            switch (constructor) {
                case TL_chatInviteJoinResultOk.constructor:
                    result = new TL_chatInviteJoinResultOk();
                    break;
                case TL_chatInviteJoinResultWebView.constructor:
                    result = new TL_chatInviteJoinResultWebView();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in ChatInviteJoinResult", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** Joined: the updates that tell of it. */
    public static class TL_chatInviteJoinResultOk extends ChatInviteJoinResult {
        public static final int constructor = 0x7e08020a;

        public Updates updates;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            updates = Updates.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            updates.serializeToStream(stream);
        }
    }

    /** Joining goes on in the web app of the bot {@code bot_id} at {@code url}. */
    public static class TL_chatInviteJoinResultWebView extends ChatInviteJoinResult {
        public static final int constructor = 0x7e08020b;

        public long bot_id;
        public String url;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            bot_id = stream.readInt64(exception);
            url = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(bot_id);
            stream.writeString(url);
        }
    }

    /** Joins the channel. */
    public static class TL_channels_joinChannel extends TLMethod<ChatInviteJoinResult> {
        public static final int constructor = 0x7e08020c;

        public InputPeer channel;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return ChatInviteJoinResult.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            channel.serializeToStream(stream);
        }
    }

    /** A text the AI composed for the one asked about: the text, and (flag 0x1) its changes marked. */
    public static class TL_composedMessageWithAI extends TLObject {
        public static final int constructor = 0x7e08020d;

        public int flags;
        public TL_textWithEntities result_text;
        public TL_textWithEntities diff_text;

        public static TL_composedMessageWithAI TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_composedMessageWithAI.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_composedMessageWithAI", constructor));
                }
                return null;
            }
            TL_composedMessageWithAI result = new TL_composedMessageWithAI();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            result_text = TL_textWithEntities.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x1) != 0) {
                diff_text = TL_textWithEntities.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = diff_text != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            result_text.serializeToStream(stream);
            if ((flags & 0x1) != 0) {
                diff_text.serializeToStream(stream);
            }
        }
    }

    /** Asks the AI to compose {@code text} anew in the {@code style} asked for. */
    public static class TL_messages_composeMessageWithAI extends TLMethod<TL_composedMessageWithAI> {
        public static final int constructor = 0x7e08020e;

        public TL_textWithEntities text;
        public String style;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_composedMessageWithAI.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            text = TL_textWithEntities.TLdeserialize(stream, stream.readInt32(exception), exception);
            style = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(style);
        }
    }

    /** A rich message the AI composed for the one asked about. */
    public static class TL_composedRichMessageWithAI extends TLObject {
        public static final int constructor = 0x7e08020f;

        public TL_iv.RichMessage result;

        public static TL_composedRichMessageWithAI TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_composedRichMessageWithAI.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_composedRichMessageWithAI", constructor));
                }
                return null;
            }
            TL_composedRichMessageWithAI result = new TL_composedRichMessageWithAI();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            result = TL_iv.RichMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            result.serializeToStream(stream);
        }
    }

    /** Asks the AI to compose the rich message {@code message} anew in the {@code style} asked for. */
    public static class TL_messages_composeRichMessageWithAI extends TLMethod<TL_composedRichMessageWithAI> {
        public static final int constructor = 0x7e080210;

        public TL_iv.RichMessage message;
        public String style;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_composedRichMessageWithAI.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            message = TL_iv.RichMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
            style = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            message.serializeToStream(stream);
            stream.writeString(style);
        }
    }
    /** What kind of chat a bot asks the user to pick; {@code bot_participant} (flag 0x1): the bot must be in it. */
    public static class RequestPeerType extends TLObject {
        public static final int constructor = 0x7e080216;

        public int flags;
        public Boolean bot_participant;

        public static RequestPeerType TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (RequestPeerType.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in RequestPeerType", constructor));
                }
                return null;
            }
            RequestPeerType result = new RequestPeerType();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                bot_participant = stream.readBool(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = bot_participant != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeBool(bot_participant);
            }
        }
    }

    /** Adds the users to the group or channel. */
    public static class TL_channels_inviteToChannel extends TLMethod<Updates> {
        public static final int constructor = 0x7e080217;

        public InputPeer channel;
        public ArrayList<InputUser> users = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector<InputUser> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, InputUser::TLdeserialize);
            if (vector != null) {
                users.addAll(vector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            channel.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (InputUser user : users) {
                user.serializeToStream(stream);
            }
        }
    }
    /** A member of a group call: the user and the audio source it sends from. */
    public static abstract class GroupCallParticipant extends TLObject {
        public long user_id;
        public int source;
        /** Who takes part: the user, or a chat or channel that speaks as itself. */
        public Peer peer;

        public static GroupCallParticipant TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            GroupCallParticipant result = null;
            if (constructor == TL_groupCallParticipant.constructor) {
                result = new TL_groupCallParticipant();
            }
            if (result == null && exception) {
                throw new RuntimeException(String.format("can't parse magic %x in GroupCallParticipant", constructor));
            }
            if (result != null) {
                result.readParams(stream, exception);
            }
            return result;
        }
    }

    public static class TL_groupCallParticipant extends GroupCallParticipant {
        public static final int constructor = 0x7e080218;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            source = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            stream.writeInt32(source);
        }
    }

    /** A reader of a message and when ({@code date}, unix time) they read it. */
    public static class TL_readParticipantDate extends TLObject {
        public static final int constructor = 0x7e080219;

        public long user_id;
        public int date;

        public static TL_readParticipantDate TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_readParticipantDate.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_readParticipantDate", constructor));
                }
                return null;
            }
            TL_readParticipantDate result = new TL_readParticipantDate();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            stream.writeInt32(date);
        }
    }

    /** Which members of a channel to list. */
    public static abstract class ChannelParticipantsFilter extends TLObject {
        public static ChannelParticipantsFilter TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            ChannelParticipantsFilter result = null;
            if (constructor == TL_channelParticipantsRecent.constructor) {
                result = new TL_channelParticipantsRecent();
            } else if (constructor == TL_channelParticipantsAdmins.constructor) {
                result = new TL_channelParticipantsAdmins();
            }
            if (result == null && exception) {
                throw new RuntimeException(String.format("can't parse magic %x in ChannelParticipantsFilter", constructor));
            }
            if (result != null) {
                result.readParams(stream, exception);
            }
            return result;
        }
    }

    /** The members who joined last. */
    public static class TL_channelParticipantsRecent extends ChannelParticipantsFilter {
        public static final int constructor = 0x7e08021a;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** The channel's admins. */
    public static class TL_channelParticipantsAdmins extends ChannelParticipantsFilter {
        public static final int constructor = 0x7e08021e;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A page of the members of a channel: {@code count} in all, and the users of this page. */
    public static class TL_channels_channelParticipants extends TLObject {
        public static final int constructor = 0x7e08021b;

        public int count;
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();

        public static TL_channels_channelParticipants TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_channels_channelParticipants.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_channels_channelParticipants", constructor));
                }
                return null;
            }
            TL_channels_channelParticipants result = new TL_channels_channelParticipants();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            count = stream.readInt32(exception);
            Vector<Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Chat::TLdeserialize);
            if (chatsVector != null) {
                chats.addAll(chatsVector.objects);
            }
            Vector<User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, User::TLdeserialize);
            if (usersVector != null) {
                users.addAll(usersVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(count);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(chats.size());
            for (Chat chat : chats) {
                chat.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (User user : users) {
                user.serializeToStream(stream);
            }
        }
    }

    /** A page of {@code limit} members of the channel from {@code offset}, of those the filter takes. */
    public static class TL_channels_getParticipants extends TLMethod<TL_channels_channelParticipants> {
        public static final int constructor = 0x7e08021c;

        public InputPeer channel;
        public ChannelParticipantsFilter filter;
        public int offset;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_channels_channelParticipants.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            filter = ChannelParticipantsFilter.TLdeserialize(stream, stream.readInt32(exception), exception);
            offset = stream.readInt32(exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            channel.serializeToStream(stream);
            filter.serializeToStream(stream);
            stream.writeInt32(offset);
            stream.writeInt32(limit);
        }
    }

    /** A reaction to a message; the plain form is an emoji ({@link TL_reactionEmoji}). */
    public static abstract class Reaction extends TLObject {

        public static Reaction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            Reaction result = null;
            switch (constructor) {
                case TL_reactionEmoji.constructor:
                    result = new TL_reactionEmoji();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Reaction", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A reaction that is the emoji {@link #emoticon}. */
    public static class TL_reactionEmoji extends Reaction {
        public static final int constructor = 0x7e080500;

        public String emoticon;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            emoticon = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(emoticon);
        }
    }

    /** How many times ({@link #count}) a {@link #reaction} was given. */
    public static class TL_reactionCount extends TLObject {
        public static final int constructor = 0x7e080501;

        public Reaction reaction;
        public int count;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            reaction = Reaction.TLdeserialize(stream, stream.readInt32(exception), exception);
            count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            reaction.serializeToStream(stream);
            stream.writeInt32(count);
        }
    }
}
