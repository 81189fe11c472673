/*
 * Holds a guest sign-in reply and converts it to and from the wire form: constructor, a standard
 * authorization, a boxed vector of recovery-code strings, then a session token string.
 * TLdeserialize checks the constructor before readParams reads the body, so readParams expects the
 * stream to sit just past the constructor.
 */
package org.dorveno.auth;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Guest account: the standard authorization plus recovery codes and a session token. */
public class TL_dorveno_guestAuth extends TLObject {
    public static final int constructor = 0x70C00002; // 1891631106

    public TLRPC.TL_auth_authorization authorization;
    public ArrayList<String> recoveryCodes = new ArrayList<>();
    public String sessionToken = "";

    public static TL_dorveno_guestAuth TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
        if (TL_dorveno_guestAuth.constructor != constructor) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_guestAuth", constructor));
            }
            return null;
        }
        TL_dorveno_guestAuth result = new TL_dorveno_guestAuth();
        result.readParams(stream, exception);
        return result;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        // The nested authorization carries its own constructor, which is read here and handed to
        // the standard parser. The cast requires the reply to be a TL_auth_authorization, not
        // another auth.Authorization subtype.
        authorization = (TLRPC.TL_auth_authorization) TLRPC.auth_Authorization.TLdeserialize(stream, stream.readInt32(exception), exception);
        int magic = stream.readInt32(exception);
        // With exception false, a wrong vector magic stops parsing here, so sessionToken keeps its
        // empty default.
        if (magic != 0x1cb5c415) {
            if (exception) {
                throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
            }
            return;
        }
        int count = stream.readInt32(exception);
        for (int i = 0; i < count; i++) {
            recoveryCodes.add(stream.readString(exception));
        }
        sessionToken = stream.readString(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        authorization.serializeToStream(stream);
        stream.writeInt32(0x1cb5c415); // vector
        stream.writeInt32(recoveryCodes.size());
        for (int i = 0; i < recoveryCodes.size(); i++) {
            stream.writeString(recoveryCodes.get(i));
        }
        // A null token is written as an empty string, matching the default used when reading.
        stream.writeString(sessionToken != null ? sessionToken : "");
    }
}
