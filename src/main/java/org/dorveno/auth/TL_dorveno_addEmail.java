package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Sends an email and its code. The reply is either the wrapped dorveno authorization or a plain
 * auth_Authorization, told apart by constructor id.
 */
public class TL_dorveno_addEmail extends TLObject {
    public static final int constructor = 0x70c00009;

    public String email;
    public String code;

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int magic, boolean exception) {
        if (magic == TL_dorveno_authorization.constructor) {
            return TL_dorveno_authorization.TLdeserialize(stream, magic, exception);
        }
        return TLRPC.auth_Authorization.TLdeserialize(stream, magic, exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(email);
        stream.writeString(code);
    }
}
