/*
 * Picks a parser by constructor id for two reply types, the wrapped dorveno authorization and the
 * guest auth, and returns null for any other id without reading the stream.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;

public final class DorvenoAuthResponses {

    private DorvenoAuthResponses() {
    }

    public static TLObject tryDeserialize(InputSerializedData stream, int constructor, boolean exception) {
        if (constructor == TL_dorveno_authorization.constructor) {
            return TL_dorveno_authorization.TLdeserialize(stream, constructor, exception);
        }
        if (constructor == 0x70c00002) {
            return TL_dorveno_guestAuth.TLdeserialize(stream, constructor, exception);
        }
        return null;
    }
}
