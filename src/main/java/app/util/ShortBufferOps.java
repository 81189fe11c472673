/*
 * Interface fields are implicitly public, static and final, so each of these four objects is a
 * single instance shared by every implementer. Each is created once, when the interface
 * initializes.
 */
package app.util;

import io.sentry.hints.j_2;
import io.sentry.util.g_2;

import java.nio.ShortBuffer;

import records.RecordPool;

public interface ShortBufferOps {
    j_2 hintBuffers = new j_2(8);
    RecordPool recordPool = new RecordPool(8);
    g_2 sharedHelper = new g_2();
    buffers.ShortPool shortPool = new buffers.ShortPool(8);

    void copyShorts(ShortBuffer src, int srcOffset, ShortBuffer dst, int dstOffset);

    int clampIndex(int value, int min, int max);
}
