package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Reads the configured auth methods. */
public class TL_dorveno_getAuthMethods extends TLObject {
    public static final int constructor = 0x70C0001A; // 1891631130

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        // The request has no parameters, so only the constructor is sent.
        stream.writeInt32(constructor);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // The reply is parsed as TL_dorveno_authMethods, using the constructor the caller already
        // read.
        return TL_dorveno_authMethods.TLdeserialize(stream, constructor, exception);
    }
}
