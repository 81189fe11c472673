package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Asks for a login token to show as a QR code. Each call gets a fresh token; once a signed-in
 * device has accepted the shown token, the reply is the authorization instead.
 */
public class TL_dorveno_exportLoginToken extends TLObject {
    public static final int constructor = 0x70C0000D; // 1891631117

    public int api_id;
    public String api_hash;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeInt32(api_id);
        stream.writeString(api_hash);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // A token comes back as auth.loginToken; every other constructor is a standard
        // auth.Authorization.
        if (constructor == TLRPC.TL_auth_loginToken.constructor) {
            return TLRPC.TL_auth_loginToken.TLdeserialize(stream, constructor, exception);
        }
        return TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
    }
}
