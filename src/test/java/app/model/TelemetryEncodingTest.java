/*
 * Checks the telemetry encoder wiring by passing in recording subclasses of qa.a_2 and pa.e_2 that
 * keep what is handed to them. LogEncoders(0).configure must register 200 distinct type-encoder
 * pairs, none with a null encoder, with certain types mapped to given singleton encoders.
 * SegmenterOptionsEncoder must write a ResultHolder's four fields in order, tagged 1 to 4, passing
 * the builder's values through as they are, and must fail with ClassCastException on any other
 * object.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import telemetry.a0_2;

/** The telemetry encoders of the ML Kit copy: what LogEncoders registers and how a message is written. */
public class TelemetryEncodingTest {

    /** A config that keeps each registration, in order. */
    static final class RecordingConfig extends qa.a_2 {
        /**
         * LinkedHashMap keeps registration order; a type registered twice overwrites its earlier
         * entry.
         */
        final Map<Class<?>, pa.d> pairs = new LinkedHashMap<>();
        int calls;

        RecordingConfig() {
            super(null);
        }

        @Override
        public qa.a_2 a(Class<?> type, pa.d encoder) {
            // Counted apart from pairs, so a repeated type would show up as more calls than keys.
            calls++;
            pairs.put(type, encoder);
            return this;
        }
    }

    /** A context that keeps each field written, in order. */
    static final class RecordingContext extends pa.e_2 {
        final List<pa.c_2> fields = new ArrayList<>();
        final List<Object> values = new ArrayList<>();

        RecordingContext() {
            super(null);
        }

        @Override
        public pa.e_2 e(pa.c_2 field, Object value) {
            fields.add(field);
            values.add(value);
            // Returns this so chained writes keep recording into the same lists.
            return this;
        }
    }

    @Test
    public void configureRegistersEveryPair() {
        RecordingConfig config = new RecordingConfig();
        new LogEncoders(0).configure(config);
        // 200 calls and 200 keys together mean no type was registered twice.
        assertEquals(200, config.calls);
        assertEquals(200, config.pairs.size());
        assertSame(SegmenterOptionsEncoder.INSTANCE, config.pairs.get(ResultHolder.class));
        assertSame(FrameTimingEncoder.INSTANCE, config.pairs.get(LOTCharacterBitmap.class));
        assertSame(ProtoMessageSchema6.INSTANCE, config.pairs.get(LogMessage1.class));
        assertSame(ChainRegistrar14.INSTANCE, config.pairs.get(LogMessage29.class));
        assertSame(TaggedRecordEncoder.INSTANCE, config.pairs.get(TaggedRecord.class));
        for (Map.Entry<Class<?>, pa.d> pair : config.pairs.entrySet()) {
            assertTrue(pair.getKey().getName(), pair.getValue() != null);
        }
    }

    @Test
    public void segmenterOptionsWritesItsFieldsInOrder() throws Exception {
        a0_2 builder = new a0_2(0, false);
        FirstComponent errorCode = new FirstComponent();
        ThirdComponent options = new ThirdComponent();
        // Fields b, c and d supply errorCode, isColdCall and subjectSegmenterOptions; imageInfo is
        // left null.
        builder.b = errorCode;
        builder.c = Boolean.TRUE;
        builder.d = options;
        RecordingContext context = new RecordingContext();

        SegmenterOptionsEncoder.INSTANCE.a(new ResultHolder(builder), context);

        String[] names = {"errorCode", "isColdCall", "imageInfo", "subjectSegmenterOptions"};
        assertEquals(4, context.fields.size());
        for (int i = 0; i < names.length; i++) {
            pa.c_2 field = context.fields.get(i);
            assertEquals(names[i], field.descriptor.getName());
            // Each field's MarkerClass property must mention tag=1 through tag=4, in write order.
            assertTrue(field.descriptor.getProperty(MarkerClass.class).toString().contains("tag=" + (i + 1)));
        }
        assertSame(errorCode, context.values.get(0));
        assertEquals(Boolean.TRUE, context.values.get(1));
        // imageInfo is still written, as null, rather than skipped.
        assertNull(context.values.get(2));
        assertSame(options, context.values.get(3));
    }

    @Test
    public void segmenterOptionsRefusesAnotherMessage() throws Exception {
        try {
            // A plain Object can't be cast to ResultHolder, so a throws ClassCastException.
            SegmenterOptionsEncoder.INSTANCE.a(new Object(), new RecordingContext());
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
