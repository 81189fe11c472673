package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Recovery: a handle and a recovery code redeemed for an authorization. */
public class TL_dorveno_recoverWithCode extends TLObject {
    public static final int constructor = 0x70C0000C; // 1891631116

    public String handle;
    public String code;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        // Wire order is handle, then code.
        stream.writeInt32(constructor);
        stream.writeString(handle);
        stream.writeString(code);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // A TL_dorveno_authorization reply is read by its own parser; any other constructor is
        // treated as a standard auth.Authorization.
        if (constructor == 0x70C00006) { // TL_dorveno_authorization
            return TL_dorveno_authorization.TLdeserialize(stream, constructor, exception);
        }
        return TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
    }
}
