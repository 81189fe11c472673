package serialization;

import android.util.JsonReader;

import java.io.IOException;

import model.ProfilingManagerInfo;
import model.ProfilingTrigger;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes and reads the profiling records of crash sessions as JSON. */
public final class ProfilingJsonCodec {
    public static final Encoder encoder = new Encoder();

    private ProfilingJsonCodec() {
    }

    /**
     * Reads a record that {@link Encoder} wrote: {"trigger":{"type":N}}. Other names are skipped; a
     * missing trigger or type reads as 0. Malformed JSON throws IllegalStateException or IOException
     * from the reader.
     */
    public static ProfilingManagerInfo parseProfilingManagerInfo(JsonReader reader) throws IOException {
        int type = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("trigger")) {
                reader.beginObject();
                while (reader.hasNext()) {
                    if (reader.nextName().equals("type")) {
                        type = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new ProfilingManagerInfo(new ProfilingTrigger(type));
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
