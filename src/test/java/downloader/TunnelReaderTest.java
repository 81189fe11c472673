/*
 * Feeds the tunnel reader Base64 messages after the frame prefix. One valid credit frame must set
 * task 7's credit, while a short frame or text that is not Base64 must close the tunnel.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local proxy tunnel's reader of the proxy's messages (TaskRunnable kind 4). */
@RunWith(RobolectricTestRunner.class)
public class TunnelReaderTest {

    private static ChunkedDownloader tunnel() {
        ArrayList<String> sent = new ArrayList<>();
        // Outgoing messages go into a list that the test never reads; task 7 is registered so that
        // a credit frame has a target.
        ChunkedDownloader tunnel = new ChunkedDownloader(sent::add);
        tunnel.tasks.put(7, new DownloadTask(7, null));
        return tunnel;
    }

    private static String message(byte[] frame) {
        return ChunkedDownloader.FRAME_PREFIX + Base64.encodeToString(frame, Base64.NO_WRAP);
    }

    @Test
    public void aCreditFrameIsReadAndShortOrBadFramesShutTheTunnel() {
        ChunkedDownloader tunnel = tunnel();
        // The frame is 16 bytes: a kind int, task id 7 as an int, and a credit of 10000 as a long.
        tunnel.onMessage(message(ByteBuffer.allocate(16).putInt(ChunkedDownloader.FRAME_CREDIT).putInt(7).putLong(10_000).array()));
        assertEquals(10_000, tunnel.tasks.get(7).credit);
        assertFalse(tunnel.closed);

        ChunkedDownloader shortOne = tunnel();
        // Four bytes hold less than a full frame.
        shortOne.onMessage(message(new byte[4]));
        assertTrue(shortOne.closed);

        ChunkedDownloader badOne = tunnel();
        badOne.onMessage(ChunkedDownloader.FRAME_PREFIX + "@@not-base64@@");
        assertTrue(badOne.closed);
    }
}
