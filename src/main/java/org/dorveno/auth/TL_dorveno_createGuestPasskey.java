/*
 * Request to create a guest account bound to a passkey credential: it writes the constructor id
 * followed by the serialized credential and parses the reply as TL_dorveno_guestAuth.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_account;

public class TL_dorveno_createGuestPasskey extends TLObject {
    public static final int constructor = 0x70c00007;
    public TL_account.inputPasskeyCredentialPublicKey credential;

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int magic, boolean exception) {
        return TL_dorveno_guestAuth.TLdeserialize(stream, magic, exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        // credential has no default, so it must be set before the request is serialized.
        credential.serializeToStream(stream);
    }
}
