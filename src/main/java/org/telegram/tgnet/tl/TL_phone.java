package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.Vector;

/** phone.* types of group calls. */
public class TL_phone {

    /** Names a group call in a request. */
    public static class TL_inputGroupCall extends TLObject {
        public static final int constructor = 0x7e030308;

        public long id;
        public long access_hash;

        public static TL_inputGroupCall TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_inputGroupCall.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_inputGroupCall", constructor));
                }
                return null;
            }
            TL_inputGroupCall result = new TL_inputGroupCall();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
        }
    }

    /** The sources of a group call that are still in it. */
    public static class TL_groupCallSources extends TLObject {
        public static final int constructor = 0x7e030309;

        public ArrayList<Integer> sources = new ArrayList<>();

        public static TL_groupCallSources TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_groupCallSources.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_groupCallSources", constructor));
                }
                return null;
            }
            TL_groupCallSources result = new TL_groupCallSources();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            Vector.deserializeInts(stream, exception, sources);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            Vector.serializeInts(stream, sources);
        }
    }

    /** Asks which of the given sources are still in a group call. */
    public static class checkGroupCall extends TLMethod<TL_groupCallSources> {
        public static final int constructor = 0x7e03030a;

        public TL_inputGroupCall call;
        public ArrayList<Integer> sources = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_groupCallSources.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            call = TL_inputGroupCall.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector.deserializeInts(stream, exception, sources);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            call.serializeToStream(stream);
            Vector.serializeInts(stream, sources);
        }
    }
}
