/*
 * Reads and writes the poll statistics reply in the TL binary form. TL_statsPollStats holds one
 * StatsGraph, and StatsGraph.TLdeserialize uses the constructor id read just before it to choose
 * between the graph that carries JSON and the one that carries an error text. Each
 * serializeToStream writes its constructor id first and then its fields in the order readParams
 * reads them, so the two methods must be changed together.
 */
package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** stats.* types: the statistics of a poll. */
public class TL_stats {

    /** A graph of statistics: its data as JSON, or the error that kept it from being made. */
    public static abstract class StatsGraph extends TLObject {
        /**
         * Dispatches on a constructor id that the caller has already read from the stream. Only
         * the two ids below are known. Any other id either throws (exception true) or returns null
         * without reading further, which leaves the stream just past the id.
         */
        public static StatsGraph TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            StatsGraph result = null;
            switch (constructor) {
                case TL_statsGraph.constructor:
                    result = new TL_statsGraph();
                    break;
                case TL_statsGraphError.constructor:
                    result = new TL_statsGraphError();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StatsGraph", constructor));
                }
                return null;
            }
            // The chosen subclass reads only its body here, because its constructor id was
            // consumed before this call.
            result.readParams(stream, exception);
            return result;
        }
    }

    /**
     * The graph as a single JSON string, with no flags word and no optional fields.
     */
    public static class TL_statsGraph extends StatsGraph {
        public static final int constructor = 0x7e080002;

        public String json;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            json = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(json);
        }
    }

    /**
     * Same layout as TL_statsGraph, one string, so only the constructor id tells a failed graph
     * from a drawn one.
     */
    public static class TL_statsGraphError extends StatsGraph {
        public static final int constructor = 0x7e080003;

        public String error;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            error = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(error);
        }
    }

    /** The statistics of a poll: the graph of its votes. */
    public static class TL_statsPollStats extends TLObject {
        public static final int constructor = 0x7e080004;

        public StatsGraph votes_graph;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The nested graph's constructor id is read first and handed to the dispatcher. With
            // exception false, an unknown id leaves votes_graph null.
            votes_graph = StatsGraph.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // votes_graph must be set before writing. It writes its own constructor id, which is
            // the id readParams reads back first.
            votes_graph.serializeToStream(stream);
        }
    }
}
