package serialization;

import java.io.IOException;

import model.ProfilingManagerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes the profiling records of crash sessions as JSON. */
public final class ProfilingJsonCodec {
    public static final Encoder encoder = new Encoder();

    private ProfilingJsonCodec() {
    }

    /** Encodes a record: {"trigger":{"type":N}} for a {@link ProfilingManagerInfo}. */
    public static final class Encoder {
        public String encode(Object record) throws IOException {
            if (!(record instanceof ProfilingManagerInfo)) {
                throw new IOException("cannot encode " + record);
            }
            try {
                JSONObject trigger = new JSONObject().put("type", ((ProfilingManagerInfo) record).trigger.type);
                return new JSONObject().put("trigger", trigger).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
    }
}
