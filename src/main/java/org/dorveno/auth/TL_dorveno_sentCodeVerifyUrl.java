/*
 * Extends the standard sent-code type with a kind integer and reuses the inherited url field;
 * after the constructor, the wire body is kind then url.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLRPC;

/** TL_dorveno_sentCodeVerifyUrl#70c00013 kind:int url:string = auth.SentCodeType. */
public class TL_dorveno_sentCodeVerifyUrl extends TLRPC.auth_SentCodeType {
    public static final int constructor = 0x70C00013; // 1891631123

    public int kind;

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        kind = stream.readInt32(exception);
        // url is inherited rather than declared here, and it must be read after kind to match
        // serializeToStream.
        url = stream.readString(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeInt32(kind);
        stream.writeString(url);
    }
}
