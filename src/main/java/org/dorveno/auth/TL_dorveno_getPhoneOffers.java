package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.Vector;

/** TL_dorveno_getPhoneOffers#70c00014 phone_number:string = Vector<TL_dorveno_phoneOffer>. */
public class TL_dorveno_getPhoneOffers extends TLObject {
    public static final int constructor = 0x70C00014; // 1891631124

    public String phone_number;

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        // The number is sent exactly as the caller supplied it; no formatting happens here.
        stream.writeString(phone_number);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // The reply is a Vector whose elements each go to TL_dorveno_phoneOffer.TLdeserialize,
        // which rejects any constructor but its own.
        return Vector.TLDeserialize(stream, constructor, exception, TL_dorveno_phoneOffer::TLdeserialize);
    }
}
