package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** TL_dorveno_startPhoneVerify#70c00016 phone_number:string provider:string = auth.SentCode. */
public class TL_dorveno_startPhoneVerify extends TLObject {
    public static final int constructor = 0x70C00016; // 1891631126

    public String phone_number;
    public String provider;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(phone_number);
        stream.writeString(provider);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // The server may answer with a DorveNo authorization instead of a sent code, so callers
        // must handle both reply types. Anything else is read as auth.SentCode.
        if (constructor == 0x70C00006) { // TL_dorveno_authorization
            return TL_dorveno_authorization.TLdeserialize(stream, constructor, exception);
        }
        return TLRPC.auth_SentCode.TLdeserialize(stream, constructor, exception);
    }
}
