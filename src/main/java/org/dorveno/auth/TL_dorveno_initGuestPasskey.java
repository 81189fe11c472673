/*
 * Sends a request with no parameters, only its constructor. The reply, whatever its constructor,
 * goes to TL_account.passkeyRegistrationOptions.TLdeserialize, which receives the already-read
 * constructor and the exception flag.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_account;

/** Starts guest passkey registration: the server returns the registration options. */
public class TL_dorveno_initGuestPasskey extends TLObject {
    public static final int constructor = 0x70C00003; // 1891631107

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        return TL_account.passkeyRegistrationOptions.TLdeserialize(stream, constructor, exception);
    }
}
