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

    public static class inputPasskeyResponseLogin extends TLObject {
        public static final int constructor = 0x7e000067;

        public TLRPC.TL_dataJSON client_data;
        public byte[] authenticator_data;
        public byte[] signature;
        public String user_handle;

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
            client_data = TLRPC.TL_dataJSON.TLdeserialize(stream, stream.readInt32(exception), exception);
            authenticator_data = stream.readByteArray(exception);
            signature = stream.readByteArray(exception);
            user_handle = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            client_data.serializeToStream(stream);
            stream.writeByteArray(authenticator_data != null ? authenticator_data : new byte[0]);
            stream.writeByteArray(signature != null ? signature : new byte[0]);
            stream.writeString(user_handle);
        }
    }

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
            response = inputPasskeyResponseLogin.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(id);
            stream.writeString(raw_id);
            response.serializeToStream(stream);
        }
    }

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
            options = TLRPC.TL_dataJSON.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            options.serializeToStream(stream);
        }
    }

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
            if ((flags & 0x1) != 0) {
                stream.writeString(first_name);
            }
            if ((flags & 0x2) != 0) {
                stream.writeString(last_name);
            }
        }
    }

    public static class registerDevice extends TLObject {
        public static final int constructor = 0x7e00006c;

        public int token_type;
        public String token;
        public boolean no_muted;
        public byte[] secret;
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
            stream.writeByteArray(secret != null ? secret : new byte[0]);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(other_uids.size());
            for (long value : other_uids) {
                stream.writeInt64(value);
            }
        }
    }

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
            TLObject dorveno = DorvenoAuthResponses.tryDeserialize(stream, constructor, exception);
            return dorveno != null ? dorveno : TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            credential = inputPasskeyCredentialPublicKey.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            credential.serializeToStream(stream);
        }
    }

    /** The account's two-step password state: whether one is set and its hint. */
    public static class Password extends TLObject {
        public static final int constructor = 0x7e01001d;

        public int flags;
        public boolean has_password;
        public String hint;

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
            has_password = (flags & 0x1) != 0;
            if ((flags & 0x2) != 0) {
                hint = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = has_password ? (flags | 0x1) : (flags & ~0x1);
            flags = hint != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x2) != 0) {
                stream.writeString(hint);
            }
        }
    }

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
}
