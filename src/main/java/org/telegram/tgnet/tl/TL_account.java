/*
 * Defines the account request and answer types of the TL protocol. Each type writes itself to an
 * OutputSerializedData and reads its fields back, in the same order, through readParams. Request
 * types parse their reply in deserializeResponse by passing the reply's constructor to the
 * matching parser: verifyPhone gets a Bool, getPasskeys a passkeys list. Answer types offer a
 * static TLdeserialize that checks the constructor word before filling a new instance. Many
 * serializeToStream methods rebuild flags from nullable or boolean fields before writing, so each
 * optional field's bit matches the field; lists are written inline as a Vector header, a count and
 * the elements.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.dorveno.auth.DorvenoAuthResponses;
import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/**
 * account.* requests and their types: profile update, push device registration, phone
 * verification and passkey login.
 */
public class TL_account {

    /**
     * The authenticator's signed answer, carried inside inputPasskeyCredentialPublicKey. The field
     * order of readParams and serializeToStream is the wire order: JSON client data, authenticator
     * bytes, signature bytes, user handle.
     */
    public static class inputPasskeyResponseLogin extends TLObject {
        public static final int constructor = 0x7e000067;

        public TLRPC.TL_dataJSON client_data;
        public byte[] authenticator_data;
        public byte[] signature;
        public String user_handle;

        /**
         * A constructor other than this type's throws when exception is true. Otherwise it returns
         * null before reading any field, so callers that pass false must check for null.
         */
        public static inputPasskeyResponseLogin TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (inputPasskeyResponseLogin.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in inputPasskeyResponseLogin", constructor));
                }
                return null;
            }
            inputPasskeyResponseLogin result = new inputPasskeyResponseLogin();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // client_data is boxed: its own constructor word is read first and handed to
            // TL_dataJSON's parser, which does the same magic check.
            client_data = TLRPC.TL_dataJSON.TLdeserialize(stream, stream.readInt32(exception), exception);
            authenticator_data = stream.readByteArray(exception);
            signature = stream.readByteArray(exception);
            user_handle = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // client_data is written without a null check, so it must be set before this object is
            // serialized.
            client_data.serializeToStream(stream);
            // A null authenticator_data or signature is written as an empty byte array, so both
            // fields can be left unset without breaking the frame.
            stream.writeByteArray(authenticator_data != null ? authenticator_data : new byte[0]);
            stream.writeByteArray(signature != null ? signature : new byte[0]);
            stream.writeString(user_handle);
        }
    }

    /**
     * The credential that finishPasskeyLogin sends: two string identifiers followed by the boxed
     * inputPasskeyResponseLogin.
     */
    public static class inputPasskeyCredentialPublicKey extends TLObject {
        public static final int constructor = 0x7e000068;

        public String id;
        public String raw_id;
        public inputPasskeyResponseLogin response;

        public static inputPasskeyCredentialPublicKey TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (inputPasskeyCredentialPublicKey.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in inputPasskeyCredentialPublicKey", constructor));
                }
                return null;
            }
            inputPasskeyCredentialPublicKey result = new inputPasskeyCredentialPublicKey();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readString(exception);
            raw_id = stream.readString(exception);
            // The response is boxed. Its constructor word is read here and checked by
            // inputPasskeyResponseLogin.TLdeserialize, which leaves response null on a mismatch
            // when exception is false.
            response = inputPasskeyResponseLogin.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(id);
            stream.writeString(raw_id);
            // response is written without a null check, unlike the byte arrays inside it, which
            // fall back to empty arrays.
            response.serializeToStream(stream);
        }
    }

    /**
     * The reply to initPasskeyLogin: a single boxed JSON data object holding the login options.
     */
    public static class passkeyLoginOptions extends TLObject {
        public static final int constructor = 0x7e000069;

        public TLRPC.TL_dataJSON options;

        public static passkeyLoginOptions TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (passkeyLoginOptions.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in passkeyLoginOptions", constructor));
                }
                return null;
            }
            passkeyLoginOptions result = new passkeyLoginOptions();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // options is boxed. The constructor word read first decides whether TL_dataJSON parses
            // the object or returns null.
            options = TLRPC.TL_dataJSON.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            options.serializeToStream(stream);
        }
    }

    /**
     * Has no fields: only the constructor word goes on the wire. Its TLdeserialize calls the
     * readParams inherited from TLObject, since this class does not override it.
     */
    public static class passkeyRegistrationOptions extends TLObject {
        public static final int constructor = 0x7e00006a;

        public static passkeyRegistrationOptions TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (passkeyRegistrationOptions.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in passkeyRegistrationOptions", constructor));
                }
                return null;
            }
            passkeyRegistrationOptions result = new passkeyRegistrationOptions();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * Changes the signed-in user's names and parses the reply as a User. Bit 0x1 of flags carries
     * first_name and bit 0x2 carries last_name.
     */
    public static class updateProfile extends TLObject {
        public static final int constructor = 0x7e00006b;

        public int flags;
        public String first_name;
        public String last_name;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.User.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // readParams follows the same bits in the same order. For example, flags 0x2 reads
            // only last_name and leaves first_name null.
            if ((flags & 0x1) != 0) {
                first_name = stream.readString(exception);
            }
            if ((flags & 0x2) != 0) {
                last_name = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(flags);
            // The flags are not derived from the names here: the caller sets the bits, and a name
            // whose bit is clear is not written even if it is non-null. flags 0x3 writes
            // first_name, then last_name.
            if ((flags & 0x1) != 0) {
                stream.writeString(first_name);
            }
            if ((flags & 0x2) != 0) {
                stream.writeString(last_name);
            }
        }
    }

    /**
     * Registers a push token, and the reply is a Bool. The wire order is token_type, token,
     * no_muted, secret, then other_uids as a Vector of bare int64 values.
     */
    public static class registerDevice extends TLObject {
        public static final int constructor = 0x7e00006c;

        public int token_type;
        public String token;
        public boolean no_muted;
        public byte[] secret;
        /**
         * Starts as an empty list, so serializeToStream can write a count without a null check.
         * readParams appends to it, so reading into a used instance adds to the ids already held.
         */
        public ArrayList<Long> other_uids = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            token_type = stream.readInt32(exception);
            token = stream.readString(exception);
            no_muted = stream.readBool(exception);
            secret = stream.readByteArray(exception);
            // A wrong Vector magic throws, or with exception false returns early. In that case the
            // fields before the list are already set and other_uids stays as it was.
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                other_uids.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(token_type);
            stream.writeString(token);
            stream.writeBool(no_muted);
            // A null secret is written as an empty byte array.
            stream.writeByteArray(secret != null ? secret : new byte[0]);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(other_uids.size());
            for (long value : other_uids) {
                stream.writeInt64(value);
            }
        }
    }

    /**
     * Has the same layout as registerDevice without no_muted and secret: token_type, token, then
     * other_uids as a bare int64 Vector. The reply is a Bool.
     */
    public static class unregisterDevice extends TLObject {
        public static final int constructor = 0x7e00006d;

        public int token_type;
        public String token;
        public ArrayList<Long> other_uids = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            token_type = stream.readInt32(exception);
            token = stream.readString(exception);
            // Same magic check as in registerDevice: a mismatch throws, or returns leaving
            // token_type and token set and the list unchanged.
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                other_uids.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(token_type);
            stream.writeString(token);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(other_uids.size());
            for (long value : other_uids) {
                stream.writeInt64(value);
            }
        }
    }

    /**
     * Sends three strings in fixed order (number, code hash, code) and parses the reply as a Bool.
     * None of the fields has a flag, so all three are always written.
     */
    public static class verifyPhone extends TLObject {
        public static final int constructor = 0x7e00006e;

        public String phone_number;
        public String phone_code_hash;
        public String phone_code;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            phone_number = stream.readString(exception);
            phone_code_hash = stream.readString(exception);
            phone_code = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(phone_number);
            stream.writeString(phone_code_hash);
            stream.writeString(phone_code);
        }
    }

    /**
     * Sends api_id and api_hash and parses the reply as passkeyLoginOptions. finishPasskeyLogin
     * then sends an inputPasskeyCredentialPublicKey and gets back an auth_Authorization.
     */
    public static class initPasskeyLogin extends TLMethod<passkeyLoginOptions> {
        public static final int constructor = 0x7e00006f;

        public int api_id;
        public String api_hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return passkeyLoginOptions.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            api_id = stream.readInt32(exception);
            api_hash = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(api_id);
            stream.writeString(api_hash);
        }
    }

    public static class finishPasskeyLogin extends TLMethod<TLRPC.auth_Authorization> {
        public static final int constructor = 0x7e000070;

        public inputPasskeyCredentialPublicKey credential;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // tryDeserialize is tried first with the same stream and constructor. Only when it
            // returns null is the reply parsed as auth_Authorization, so any constructor it
            // accepts never reaches the standard parser.
            TLObject dorveno = DorvenoAuthResponses.tryDeserialize(stream, constructor, exception);
            return dorveno != null ? dorveno : TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The credential is boxed. Its constructor word is read here, and a mismatch leaves
            // credential null when exception is false.
            credential = inputPasskeyCredentialPublicKey.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // credential is written without a null check, so it must be set before the request is
            // sent.
            credential.serializeToStream(stream);
        }
    }

    /**
     * The account's two-step password state: whether one is set, its hint and the salt its hash
     * is made with (see updatePasswordSettings).
     */
    public static class Password extends TLObject {
        /**
         * Bits: 0x1 is has_password, 0x2 means hint follows, 0x4 means current_salt follows, in
         * that wire order.
         */
        public static final int constructor = 0x7e01001d;

        public int flags;
        public boolean has_password;
        public String hint;
        public byte[] current_salt;

        public static Password TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (Password.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Password", constructor));
                }
                return null;
            }
            Password result = new Password();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // has_password has no payload of its own; it is bit 0x1 itself. For example, flags 0x5
            // means a password is set, there is a salt, and there is no hint.
            has_password = (flags & 0x1) != 0;
            if ((flags & 0x2) != 0) {
                hint = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                current_salt = stream.readByteArray(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // The three known bits are recomputed from the fields before flags is written, while
            // any other bits already in flags are kept. For example, has_password true, hint null
            // and a salt present give 0x1 | 0x4 = 0x5.
            flags = has_password ? (flags | 0x1) : (flags & ~0x1);
            flags = hint != null ? (flags | 0x2) : (flags & ~0x2);
            flags = current_salt != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            if ((flags & 0x2) != 0) {
                stream.writeString(hint);
            }
            if ((flags & 0x4) != 0) {
                stream.writeByteArray(current_salt);
            }
        }
    }

    /**
     * Has no parameters: only the constructor word is sent, and the reply is parsed as Password.
     */
    public static class getPassword extends TLMethod<Password> {
        public static final int constructor = 0x7e01001e;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return Password.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * Sets the account's two-step password: new_password_hash is the PBKDF2-HMAC-SHA512 of the
     * password with new_salt; current_password_hash (with the current salt) proves the old one, if
     * any.
     */
    public static class updatePasswordSettings extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e020203;

        public int flags;
        public byte[] current_password_hash;
        public byte[] new_salt;
        public byte[] new_password_hash;
        public String hint;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The salt and the new hash sit between the optional current hash (bit 0x1) and the
            // optional hint (bit 0x2). Reading them unconditionally in this position keeps the
            // later fields aligned.
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                current_password_hash = stream.readByteArray(exception);
            }
            new_salt = stream.readByteArray(exception);
            new_password_hash = stream.readByteArray(exception);
            if ((flags & 0x2) != 0) {
                hint = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Only current_password_hash and hint set bits; other caller-set bits are kept. For
            // example, a first-time password with a hint gives flags 0x2, and changing an existing
            // password with no hint gives 0x1.
            flags = current_password_hash != null ? (flags | 0x1) : (flags & ~0x1);
            flags = hint != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeByteArray(current_password_hash);
            }
            // new_salt and new_password_hash are written on every call, with no empty-array
            // fallback like the one in inputPasskeyResponseLogin, so both must be set.
            stream.writeByteArray(new_salt);
            stream.writeByteArray(new_password_hash);
            if ((flags & 0x2) != 0) {
                stream.writeString(hint);
            }
        }
    }

    /**
     * Checks the account's two-step password: password_hash is its PBKDF2-HMAC-SHA512 with the
     * current salt (empty when the user has not typed it). PASSWORD_MISSING when none is set.
     */
    public static class checkPassword extends TLMethod<TLRPC.Bool> {
        /**
         * Sends only the hash bytes, with no flags, and parses the reply as a Bool.
         */
        public static final int constructor = 0x7e020204;

        public byte[] password_hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            password_hash = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // password_hash is written as given, with no null fallback.
            stream.writeByteArray(password_hash);
        }
    }

    /**
     * A temporary password: proof of the two-step password that payments and transfers take in
     * its place until valid_until (unix time).
     */
    public static class tmpPassword extends TLObject {
        /**
         * Wire order: the token bytes, then valid_until as a 32-bit int.
         */
        public static final int constructor = 0x7e080201;

        public byte[] tmp_password;
        public int valid_until;

        public static tmpPassword TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (tmpPassword.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in tmpPassword", constructor));
                }
                return null;
            }
            tmpPassword result = new tmpPassword();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            tmp_password = stream.readByteArray(exception);
            valid_until = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeByteArray(tmp_password);
            stream.writeInt32(valid_until);
        }
    }

    /**
     * Gets a temporary password valid for period seconds, against proof of the two-step password
     * (PASSWORD_HASH_INVALID when it is wrong, PASSWORD_MISSING when none is set).
     */
    public static class getTmpPassword extends TLMethod<tmpPassword> {
        public static final int constructor = 0x7e080202;

        /**
         * The proof is a boxed InputCheckPasswordSRP, unlike checkPassword, which takes raw hash
         * bytes.
         */
        public TLRPC.InputCheckPasswordSRP password;
        public int period;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return tmpPassword.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // period follows the boxed password as a plain int32. Reading it only after the
            // password parser returns keeps the two fields in wire order.
            password = TLRPC.InputCheckPasswordSRP.TLdeserialize(stream, stream.readInt32(exception), exception);
            period = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // password is written without a null check, so it must be set before the request is
            // sent.
            password.serializeToStream(stream);
            stream.writeInt32(period);
        }
    }

    /** The preview of the links of a text being written: a link's media (a web page), or empty. */
    public static class webPagePreview extends TLObject {
        public static final int constructor = 0x7e080212;

        public TLRPC.MessageMedia media;
        public ArrayList<TLRPC.User> users = new ArrayList<>();

        public static webPagePreview TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (webPagePreview.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in webPagePreview", constructor));
                }
                return null;
            }
            webPagePreview result = new webPagePreview();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // media is boxed and read first; the users list follows it on the wire.
            media = TLRPC.MessageMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
            // users goes through the generic Vector parser with User's TLdeserialize. A null
            // vector, which comes from a wrong magic with exception false, adds nothing, and
            // parsed users are appended rather than replacing the list.
            Vector<TLRPC.User> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.User::TLdeserialize);
            if (vector != null) {
                users.addAll(vector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // media is written without a null check. users is then written inline as a Vector
            // header, a count and each boxed User, the same layout Vector.serialize produces.
            media.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (TLRPC.User user : users) {
                user.serializeToStream(stream);
            }
        }
    }

    /** A passkey the account signs in with: its id, its name and when it was added. */
    public static class Passkey extends TLObject {
        /**
         * Wire order: id, name, then date as a 32-bit int.
         */
        public static final int constructor = 0x7e080213;

        public String id;
        public String name;
        public int date;

        public static Passkey TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (Passkey.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in Passkey", constructor));
                }
                return null;
            }
            Passkey result = new Passkey();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readString(exception);
            name = stream.readString(exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(id);
            stream.writeString(name);
            stream.writeInt32(date);
        }
    }

    /** The account's passkeys. */
    public static class passkeys extends TLObject {
        public static final int constructor = 0x7e080214;

        public ArrayList<Passkey> passkeys = new ArrayList<>();

        public static passkeys TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            // The list field has the same name as its class, and Java resolves a bare name to the
            // field before the type. The constant is therefore qualified as
            // TL_account.passkeys.constructor to reach the class.
            if (TL_account.passkeys.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in passkeys", constructor));
                }
                return null;
            }
            passkeys result = new passkeys();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Each element is parsed by Passkey.TLdeserialize. A null element stops the list
            // early, as described in Vector, and what was read is appended.
            Vector<Passkey> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, Passkey::TLdeserialize);
            if (vector != null) {
                passkeys.addAll(vector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Writes the Vector header and count inline, then each Passkey with its own
            // constructor word.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(passkeys.size());
            for (Passkey passkey : passkeys) {
                passkey.serializeToStream(stream);
            }
        }
    }

    /** The account's passkeys. */
    public static class getPasskeys extends TLMethod<passkeys> {
        /**
         * Has no parameters; the reply is parsed as the passkeys list.
         */
        public static final int constructor = 0x7e080215;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return passkeys.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** The rules of one privacy setting of the signed-in user. */
    public static class getPrivacy extends TLMethod<privacyRules> {
        public static final int constructor = 0x7e030019;

        /**
         * key is boxed and written without a null check, so it must be set before the request is
         * sent.
         */
        public TLRPC.InputPrivacyKey key;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return privacyRules.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            key = TLRPC.InputPrivacyKey.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            key.serializeToStream(stream);
        }
    }

    /** A privacy setting's rules, in the order they are applied. */
    public static class privacyRules extends TLObject {
        public static final int constructor = 0x7e03001a;

        public ArrayList<TLRPC.PrivacyRule> rules = new ArrayList<>();

        public static privacyRules TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (privacyRules.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in privacyRules", constructor));
                }
                return null;
            }
            privacyRules result = new privacyRules();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The Vector parser keeps the wire order, and addAll appends the rules in that order
            // after any already in the list.
            Vector<TLRPC.PrivacyRule> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.PrivacyRule::TLdeserialize);
            if (vector != null) {
                rules.addAll(vector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(rules.size());
            for (TLRPC.PrivacyRule rule : rules) {
                rule.serializeToStream(stream);
            }
        }
    }

    /** The signed-in user's privacy settings that are not per key. */
    public static class getGlobalPrivacySettings extends TLMethod<globalPrivacySettings> {
        /**
         * Has no parameters; the reply is parsed as globalPrivacySettings.
         */
        public static final int constructor = 0x7e03001b;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return globalPrivacySettings.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** What others who are not contacts pay in stars for each message to the user; 0 for nothing. */
    public static class globalPrivacySettings extends TLObject {
        public static final int constructor = 0x7e03001c;

        public long noncontact_peers_paid_stars;

        public static globalPrivacySettings TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (globalPrivacySettings.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in globalPrivacySettings", constructor));
                }
                return null;
            }
            globalPrivacySettings result = new globalPrivacySettings();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Read and written as an int64, so amounts beyond the int range fit.
            noncontact_peers_paid_stars = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(noncontact_peers_paid_stars);
        }
    }
    /** Who a business's connected bot answers: kinds of chats by flag, and users named (or left out, with exclude_selected). */
    public static class TL_businessBotRecipients extends TLObject {
        /**
         * Bits: 0x1 existing_chats, 0x2 new_chats, 0x4 contacts, 0x8 non_contacts, 0x20
         * exclude_selected; bit 0x10 has no field here.
         */
        public static final int constructor = 0x7e0a0030;

        public int flags;
        public boolean existing_chats;
        public boolean new_chats;
        public boolean contacts;
        public boolean non_contacts;
        public boolean exclude_selected;
        public ArrayList<Long> users = new ArrayList<>();

        public static TL_businessBotRecipients TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_businessBotRecipients.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_businessBotRecipients", constructor));
                }
                return null;
            }
            TL_businessBotRecipients result = new TL_businessBotRecipients();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            existing_chats = (flags & 0x1) != 0;
            new_chats = (flags & 0x2) != 0;
            contacts = (flags & 0x4) != 0;
            non_contacts = (flags & 0x8) != 0;
            // Bit 0x10 stays in flags and is written back unchanged, because serializeToStream
            // only sets or clears the five known bits. For example, a read of 0x13 keeps 0x10 and
            // sets existing_chats and new_chats.
            exclude_selected = (flags & 0x20) != 0;
            // This word is the Vector header of users, and it is read without being checked. The
            // list that follows is bare int64 user ids.
            stream.readInt32(exception);
            int count = stream.readInt32(exception);
            for (int i = 0; i < count; i++) {
                users.add(stream.readInt64(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Each known bit is rebuilt from its boolean, so a boolean changed after reading wins
            // over the bit that was read.
            flags = existing_chats ? (flags | 0x1) : (flags & ~0x1);
            flags = new_chats ? (flags | 0x2) : (flags & ~0x2);
            flags = contacts ? (flags | 0x4) : (flags & ~0x4);
            flags = non_contacts ? (flags | 0x8) : (flags & ~0x8);
            flags = exclude_selected ? (flags | 0x20) : (flags & ~0x20);
            stream.writeInt32(flags);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (long user : users) {
                stream.writeInt64(user);
            }
        }
    }

    /** {@link TL_businessBotRecipients} as a request names them: the users as input users. */
    public static class TL_inputBusinessBotRecipients extends TLObject {
        /**
         * Has no static TLdeserialize. updateConnectedBot consumes its constructor word itself and
         * then calls readParams on a new instance.
         */
        public static final int constructor = 0x7e0a0031;

        public int flags;
        public boolean existing_chats;
        public boolean new_chats;
        public boolean contacts;
        public boolean non_contacts;
        public boolean exclude_selected;
        public ArrayList<TLRPC.InputUser> users = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            existing_chats = (flags & 0x1) != 0;
            new_chats = (flags & 0x2) != 0;
            contacts = (flags & 0x4) != 0;
            non_contacts = (flags & 0x8) != 0;
            exclude_selected = (flags & 0x20) != 0;
            Vector<TLRPC.InputUser> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.InputUser::TLdeserialize);
            if (list != null) {
                // users is replaced by the parsed list rather than appended to. When the vector is
                // null, the previous list, empty by default, stays in place.
                users = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = existing_chats ? (flags | 0x1) : (flags & ~0x1);
            flags = new_chats ? (flags | 0x2) : (flags & ~0x2);
            flags = contacts ? (flags | 0x4) : (flags & ~0x4);
            flags = non_contacts ? (flags | 0x8) : (flags & ~0x8);
            flags = exclude_selected ? (flags | 0x20) : (flags & ~0x20);
            // Uses the same bit mapping as TL_businessBotRecipients, with users written as boxed
            // InputUser objects instead of int64 ids.
            stream.writeInt32(flags);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (TLRPC.InputUser user : users) {
                user.serializeToStream(stream);
            }
        }
    }

    /** A name the account keeps, under its id. */
    public static class TL_usernameEntry extends TLObject {
        /**
         * Wire order: id as an int32, then name.
         */
        public static final int constructor = 0x7e030204;

        public int id;
        public String name;

        public static TL_usernameEntry TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_usernameEntry.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_usernameEntry", constructor));
                }
                return null;
            }
            TL_usernameEntry result = new TL_usernameEntry();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt32(exception);
            name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            stream.writeString(name);
        }
    }

    /** The names the account keeps. */
    public static class usernameEntries extends TLObject {
        public static final int constructor = 0x7e030205;

        public ArrayList<TL_usernameEntry> entries = new ArrayList<>();

        public static usernameEntries TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (usernameEntries.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in usernameEntries", constructor));
                }
                return null;
            }
            usernameEntries result = new usernameEntries();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector<TL_usernameEntry> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_usernameEntry::TLdeserialize);
            if (list != null) {
                // entries is replaced by the parsed list; a null vector leaves the previous list
                // in place.
                entries = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(entries.size());
            for (TL_usernameEntry entry : entries) {
                entry.serializeToStream(stream);
            }
        }
    }

    /** Asks for the names the account keeps. */
    public static class getUsernameEntries extends TLMethod<usernameEntries> {
        /**
         * Has no parameters; the reply is parsed as usernameEntries.
         */
        public static final int constructor = 0x7e030206;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return usernameEntries.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Keeps a new name among the account's; the answer is the entry with the server's id. */
    public static class saveUsernameEntry extends TLMethod<TL_usernameEntry> {
        public static final int constructor = 0x7e030401;

        public String name;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is a single TL_usernameEntry, the same type that usernameEntries lists.
            return TL_usernameEntry.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(name);
        }
    }

    /** What a bot connected to the business account may do for it; each right is a bit of flags. */
    public static class TL_businessBotRights extends TLObject {
        /**
         * The whole body is the flags word: no fields follow it on the wire.
         */
        public static final int constructor = 0x7e030203;

        public int flags;
        public boolean reply;
        public boolean read_messages;
        public boolean delete_sent_messages;
        public boolean delete_received_messages;
        public boolean edit_name;
        public boolean edit_bio;
        public boolean edit_profile_photo;
        public boolean edit_username;
        public boolean view_gifts;
        public boolean sell_gifts;
        public boolean change_gift_settings;
        public boolean transfer_and_upgrade_gifts;
        public boolean transfer_stars;
        public boolean manage_stories;

        public static TL_businessBotRights TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_businessBotRights.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_businessBotRights", constructor));
                }
                return null;
            }
            TL_businessBotRights result = new TL_businessBotRights();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // The fourteen rights map, in declaration order, to the bits 0x1 through 0x2000, one
            // power of two each. For example, flags 0x3 means reply and read_messages only.
            reply = (flags & 0x1) != 0;
            read_messages = (flags & 0x2) != 0;
            delete_sent_messages = (flags & 0x4) != 0;
            delete_received_messages = (flags & 0x8) != 0;
            edit_name = (flags & 0x10) != 0;
            edit_bio = (flags & 0x20) != 0;
            edit_profile_photo = (flags & 0x40) != 0;
            edit_username = (flags & 0x80) != 0;
            view_gifts = (flags & 0x100) != 0;
            sell_gifts = (flags & 0x200) != 0;
            change_gift_settings = (flags & 0x400) != 0;
            transfer_and_upgrade_gifts = (flags & 0x800) != 0;
            transfer_stars = (flags & 0x1000) != 0;
            manage_stories = (flags & 0x2000) != 0;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Each boolean sets or clears its own bit, so bits above 0x2000 from an earlier read
            // are kept and written back.
            flags = reply ? (flags | 0x1) : (flags & ~0x1);
            flags = read_messages ? (flags | 0x2) : (flags & ~0x2);
            flags = delete_sent_messages ? (flags | 0x4) : (flags & ~0x4);
            flags = delete_received_messages ? (flags | 0x8) : (flags & ~0x8);
            flags = edit_name ? (flags | 0x10) : (flags & ~0x10);
            flags = edit_bio ? (flags | 0x20) : (flags & ~0x20);
            flags = edit_profile_photo ? (flags | 0x40) : (flags & ~0x40);
            flags = edit_username ? (flags | 0x80) : (flags & ~0x80);
            flags = view_gifts ? (flags | 0x100) : (flags & ~0x100);
            flags = sell_gifts ? (flags | 0x200) : (flags & ~0x200);
            flags = change_gift_settings ? (flags | 0x400) : (flags & ~0x400);
            flags = transfer_and_upgrade_gifts ? (flags | 0x800) : (flags & ~0x800);
            flags = transfer_stars ? (flags | 0x1000) : (flags & ~0x1000);
            flags = manage_stories ? (flags | 0x2000) : (flags & ~0x2000);
            stream.writeInt32(flags);
        }
    }

    /** A bot connected to the business account, and whom it answers. */
    public static class TL_connectedBot extends TLObject {
        public static final int constructor = 0x7e0a0032;

        public int flags;
        public boolean can_reply;
        public long bot_id;
        public TL_businessBotRecipients recipients;
        /** What the bot may do for the account (bit 1 of flags); null when not told. */
        public TL_businessBotRights rights;

        public static TL_connectedBot TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_connectedBot.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_connectedBot", constructor));
                }
                return null;
            }
            TL_connectedBot result = new TL_connectedBot();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            can_reply = (flags & 0x1) != 0;
            bot_id = stream.readInt64(exception);
            // recipients is boxed and read on every call. rights comes after it, only when bit 0x2
            // is set, and otherwise stays null.
            recipients = TL_businessBotRecipients.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x2) != 0) {
                rights = TL_businessBotRights.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = can_reply ? (flags | 0x1) : (flags & ~0x1);
            // Bit 0x2 is derived from whether rights is set, matching the read. recipients is
            // written without a null check, so it must be set.
            flags = rights != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeInt64(bot_id);
            recipients.serializeToStream(stream);
            if (rights != null) {
                rights.serializeToStream(stream);
            }
        }
    }

    /** The bots connected to the account, with their users. */
    public static class connectedBots extends TLObject {
        public static final int constructor = 0x7e0a0033;

        public ArrayList<TL_connectedBot> connected_bots = new ArrayList<>();
        public ArrayList<TLRPC.User> users = new ArrayList<>();

        public static connectedBots TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (connectedBots.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in connectedBots", constructor));
                }
                return null;
            }
            connectedBots result = new connectedBots();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Two lists follow in fixed order: the bots, then the users. Each field is replaced
            // only when its vector parses, and otherwise keeps its previous list.
            Vector<TL_connectedBot> bots = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_connectedBot::TLdeserialize);
            if (bots != null) {
                connected_bots = bots.objects;
            }
            Vector<TLRPC.User> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.User::TLdeserialize);
            if (list != null) {
                users = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Both lists are written inline, each with its own Vector header and count, in the
            // same order readParams reads them.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(connected_bots.size());
            for (TL_connectedBot bot : connected_bots) {
                bot.serializeToStream(stream);
            }
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(users.size());
            for (TLRPC.User user : users) {
                user.serializeToStream(stream);
            }
        }
    }

    /** Asks for the bots connected to the account. */
    public static class getConnectedBots extends TLMethod<connectedBots> {
        /**
         * Has no parameters; the reply is parsed as connectedBots.
         */
        public static final int constructor = 0x7e0a0034;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return connectedBots.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Changes whom the connected bot {@code bot} answers, or disconnects it ({@code deleted}). */
    public static class updateConnectedBot extends TLObject {
        public static final int constructor = 0x7e0a0035;

        public int flags;
        public boolean can_reply;
        public boolean deleted;
        public TLRPC.InputUser bot;
        public TL_inputBusinessBotRecipients recipients;
        /** The bot's new rights (bit 2 of flags); null leaves them as they are. */
        public TL_businessBotRights rights;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is parsed as Updates, not as a Bool like most account requests here.
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            can_reply = (flags & 0x1) != 0;
            deleted = (flags & 0x2) != 0;
            bot = TLRPC.InputUser.TLdeserialize(stream, stream.readInt32(exception), exception);
            // recipients is boxed on the wire, but its type has no TLdeserialize. The next word,
            // its constructor, is read and dropped before readParams fills the new instance.
            recipients = new TL_inputBusinessBotRecipients();
            stream.readInt32(exception);
            recipients.readParams(stream, exception);
            if ((flags & 0x4) != 0) {
                rights = TL_businessBotRights.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = can_reply ? (flags | 0x1) : (flags & ~0x1);
            flags = deleted ? (flags | 0x2) : (flags & ~0x2);
            // rights uses bit 0x4 here, not 0x2 as in TL_connectedBot, because 0x2 here is
            // deleted. For example, can_reply with new rights gives 0x1 | 0x4 = 0x5.
            flags = rights != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            bot.serializeToStream(stream);
            // bot and recipients are written without null checks and must be set; recipients
            // writes its own constructor word.
            recipients.serializeToStream(stream);
            if (rights != null) {
                rights.serializeToStream(stream);
            }
        }
    }

    /** A link that opens a chat with the business, with the message it starts with. */
    public static class TL_businessChatLink extends TLObject {
        public static final int constructor = 0x7e0a0036;

        public int flags;
        public String link;
        public String message;
        public String title;
        public int views;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            link = stream.readString(exception);
            message = stream.readString(exception);
            // Only title is optional, under bit 0x2. views is read after it, so title must be
            // skipped when the bit is clear to keep views aligned.
            if ((flags & 0x2) != 0) {
                title = stream.readString(exception);
            }
            views = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Bit 0x2 is derived from whether title is non-null; bits the caller set are otherwise
            // kept.
            flags = title != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeString(link);
            stream.writeString(message);
            if ((flags & 0x2) != 0) {
                stream.writeString(title);
            }
            stream.writeInt32(views);
        }
    }

    /** Deletes the business chat link {@code slug}; answers a Bool. */
    public static class deleteBusinessChatLink extends TLObject {
        public static final int constructor = 0x7e030408;

        /**
         * slug is the only field; only it and the constructor word are written.
         */
        public String slug;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(slug);
        }
    }

    /**
     * Lets {@code user_id} write without paying for messages (in the channel {@code parent_peer},
     * flag 0x2, else to the account); {@code refund_charged} (flag 0x1) pays back what was charged.
     */
    public static class toggleNoPaidMessagesException extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e080308;

        public int flags;
        public boolean refund_charged;
        public TLRPC.InputPeer parent_peer;
        public TLRPC.InputPeer user_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            refund_charged = (flags & 0x1) != 0;
            // parent_peer comes before user_id on the wire and is present only under bit 0x2;
            // user_id is read on every call.
            if ((flags & 0x2) != 0) {
                parent_peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            user_id = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = refund_charged ? (flags | 0x1) : (flags & ~0x1);
            // Bit 0x2 is derived from whether parent_peer is set. For example, refunding a charge
            // in a channel gives 0x1 | 0x2 = 0x3. user_id is written without a null check.
            flags = parent_peer != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if (parent_peer != null) {
                parent_peer.serializeToStream(stream);
            }
            user_id.serializeToStream(stream);
        }
    }
}
