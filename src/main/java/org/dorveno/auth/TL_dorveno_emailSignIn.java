package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Redeems an email code; the response is a TL_dorveno_authorization or a standard auth.Authorization. */
public class TL_dorveno_emailSignIn extends TLObject {
    public static final int constructor = 0x70C00005; // 1891631109

    public String email;
    public String code;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(email);
        stream.writeString(code);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // This is checked before the standard parser so the DorveNo authorization gets its own
        // reader. If TL_dorveno_authorization's constructor changes, this literal must change with
        // it.
        if (constructor == 0x70C00006) { // TL_dorveno_authorization
            return TL_dorveno_authorization.TLdeserialize(stream, constructor, exception);
        }
        // Every other constructor is treated as a standard auth.Authorization.
        return TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
    }
}
