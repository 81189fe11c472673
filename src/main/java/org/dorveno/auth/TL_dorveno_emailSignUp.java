package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Creates an email account: same code as signIn plus an optional display name. */
public class TL_dorveno_emailSignUp extends TLObject {
    public static final int constructor = 0x70C00008; // 1891631112

    public String email;
    public String code;
    public String displayName;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        // Field order is the wire layout: email, code, then name.
        stream.writeInt32(constructor);
        stream.writeString(email);
        stream.writeString(code);
        // A missing name goes out as an empty string, so after this point null and an empty name
        // look the same.
        stream.writeString(displayName != null ? displayName : "");
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // Same dispatch as email sign-in: the DorveNo authorization constructor first, everything
        // else as a standard auth.Authorization.
        if (constructor == 0x70C00006) { // TL_dorveno_authorization
            return TL_dorveno_authorization.TLdeserialize(stream, constructor, exception);
        }
        return TLRPC.auth_Authorization.TLdeserialize(stream, constructor, exception);
    }
}
