package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Sends a one-time code to an email address. */
public class TL_dorveno_emailCode extends TLObject {
    /**
     * The constructor is written first and identifies this call on the wire, so it must match the
     * server schema exactly.
     */
    public static final int constructor = 0x70C00004; // 1891631108

    public String email;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(email);
    }

    /**
     * Every reply constructor goes to the standard auth.SentCode parser; there is no
     * DorveNo-specific branch here.
     */
    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        return TLRPC.auth_SentCode.TLdeserialize(stream, constructor, exception);
    }
}
