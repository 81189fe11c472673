/*
 * Reply pairing a standard TL_auth_authorization with a session token string. TLdeserialize
 * rejects a wrong constructor id by throwing or returning null, per the exception flag. readParams
 * reads the nested authorization's id and body and then the token, the order serializeToStream
 * writes them.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TL_dorveno_authorization extends TLObject {
    public static final int constructor = 0x70c00006;

    public TLRPC.TL_auth_authorization authorization;
    public String sessionToken;

    public static TL_dorveno_authorization TLdeserialize(InputSerializedData stream, int magic, boolean exception) {
        if (TL_dorveno_authorization.constructor != magic) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_authorization", magic));
            }
            return null;
        }
        TL_dorveno_authorization instance = new TL_dorveno_authorization();
        instance.readParams(stream, exception);
        return instance;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        // The parsed object is cast to TL_auth_authorization, so the nested id must parse as that
        // subtype.
        authorization = (TLRPC.TL_auth_authorization) TLRPC.auth_Authorization.TLdeserialize(stream, stream.readInt32(exception), exception);
        sessionToken = stream.readString(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        authorization.serializeToStream(stream);
        // A null token is written as an empty string.
        stream.writeString(sessionToken != null ? sessionToken : "");
    }
}
