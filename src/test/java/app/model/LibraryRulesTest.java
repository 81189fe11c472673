/*
 * Unit checks on small collection, lazy-value, stream, dispatcher and preference-store classes,
 * each test standing alone. They pin down behaviour other code may rely on: ImmutableList and
 * SingletonMap read back what they were built from and ImmutableList refuses additions, SafeLazy
 * runs its initializer once, MapKeySet removals reach the backing ArrayMap, RectMatrix reads
 * floats back in a fixed layout, IoDispatcher runs blocks but can't be closed, and DataStoreHolder
 * returns a default until an edit stores a value.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.RectF;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.SerializedData;

import app.util.map.ArrayMap;
import app.util.map.MapKeySet;
import dispatch.io.IoDispatcher;
import image.bitmap.RectMatrix;
import util.lazy.SafeLazy;

/** The rules of the first commit's copies of library parts. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void immutableListAndSingletonMapKeepTheirContentsAndRefuseChanges() {
        // Built from a count of 3 and a three-element array; the list must equal x, y, z.
        List<?> list = ImmutableList.of(3, new Object[]{"x", "y", "z"});
        assertEquals(List.of("x", "y", "z"), list);
        // subList(1, 3) yields the elements at indexes 1 and 2.
        assertEquals(List.of("y", "z"), list.subList(1, 3));
        // Adding throws UnsupportedOperationException instead of growing the list.
        try {
            ((List<Object>) list).add("w");
            fail("an immutable list refuses additions");
        } catch (UnsupportedOperationException expected) {
        }
        // The array holds the one key followed by its value.
        SingletonMap map = new SingletonMap(new Object[]{"k", "v"});
        assertEquals("v", map.get("k"));
        assertNull(map.get("x"));
        assertEquals(1, map.size());
    }

    @Test
    public void safeLazyComputesOnce() {
        SafeLazy lazy = new SafeLazy();
        // Field b must start as the Uninitialized marker; while it is, toString reports that the
        // value isn't ready.
        lazy.b = util.lazy.Uninitialized.instance;
        AtomicInteger runs = new AtomicInteger();
        lazy.initializer = () -> "value" + runs.incrementAndGet();
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        // Two reads return the same object, the initializer runs once, and it is dropped after
        // use.
        assertSame(lazy.getValue(), lazy.getValue());
        assertEquals(1, runs.get());
        assertNull(lazy.initializer);
    }

    @Test
    public void keySetWritesThroughToItsMap() {
        ArrayMap map = new ArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        MapKeySet keys = new MapKeySet(map);
        // Removing through the key set shrinks the map from 3 to 2.
        assertTrue(keys.remove("b"));
        assertEquals(2, map.size());
        java.util.Iterator<?> it = keys.iterator();
        // The iterator's first key is removed from the map; with a and c left and c surviving,
        // that first key was a.
        it.next();
        it.remove();
        assertEquals(1, map.size());
        assertTrue(map.containsKey("c"));
    }

    @Test
    public void rectMatrixReadsBackWhatWasWritten() {
        SerializedData out = new SerializedData();
        // Four floats for the rect, then nine matrix values in row order.
        float[] values = {10, 20, 30, 40, 1, 0, 5, 0, 2, 6, 0, 0, 1};
        for (float v : values) {
            out.writeFloat(v);
        }
        RectMatrix read = RectMatrix.readFrom(new SerializedData(out.toByteArray()));
        // The first four floats are left, top, width and height: 10+30 gives right 40 and 20+40
        // gives bottom 60.
        assertEquals(new RectF(10, 20, 40, 60), read.bounds);
        float[] matrix = new float[9];
        read.transform.getValues(matrix);
        // The other nine come back unchanged as the transform's values.
        assertArrayEquals(new float[]{1, 0, 5, 0, 2, 6, 0, 0, 1}, matrix, 0.0001f);
    }

    @Test
    public void ioDispatcherRunsABlockAndRefusesClose() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        IoDispatcher.instance.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        try {
            // close on the shared instance throws IllegalStateException.
            IoDispatcher.instance.close();
            fail("the shared IO dispatcher can't be closed");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void dataStoreHolderReadsBackAnEdit() {
        datastore.DataStoreHolder holder = new datastore.DataStoreHolder(RuntimeEnvironment.getApplication(), "rules_test");
        androidx.datastore.preferences.core.Preferences.Key<Long> key = androidx.datastore.preferences.core.PreferencesKeys.longKey("n");
        // With nothing stored, get returns the passed default 7.
        assertEquals(7L, holder.get(key, 7L));
        // The lambda returns kotlin.Unit because edit takes a Kotlin function that returns Unit.
        holder.edit(p -> {
            p.set(key, 42L);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(42L, holder.get(key, 7L));
    }
}
