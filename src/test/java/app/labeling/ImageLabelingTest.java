/*
 * Builds an image labeler through LabelerFactory's Q0 with option 0.3f and checks its lifecycle on
 * a 10 by 10 bitmap: detect throws TaskException with code 14 before start and after close, and
 * between them returns labels in order. The bitmap has 4 red columns and 6 blue ones, so the first
 * label, Blue with confidence 0.6, matches 60 of its 100 pixels, and Red follows. A final task on
 * TaskExecutor confirms the executor still runs work after close.
 */
package app.labeling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.ApplicationLoader;

/** Image labeling through the first commit's labeler: start, detect, its error path, close. */
@RunWith(RobolectricTestRunner.class)
public class ImageLabelingTest {

    @Test
    public void labelerDetectsAfterStartAndRefusesBeforeStartAndAfterClose() throws Exception {
        // Points ApplicationLoader's static context at the Robolectric application before any
        // labeler code runs.
        ApplicationLoader.applicationContext = RuntimeEnvironment.getApplication();
        ImageLabelerImpl labeler = (ImageLabelerImpl) new LabelerFactory(sdk.SdkContext.getInstance()).Q0(new settings.LabelerOptions(0.3f));
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Columns 0 to 3 turn red across all 10 rows: 40 red pixels against 60 blue.
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        vision.ImageInput image = new vision.ImageInput(bitmap);
        try {
            labeler.detect(image);
            fail("a labeler that isn't started refuses");
        } catch (failure.TaskException e) {
            assertEquals(14, e.code);
        }

        labeler.start();
        @SuppressWarnings("unchecked")
        List<vision.ImageLabel> labels = (List<vision.ImageLabel>) labeler.detect(image);
        // Labels come back ordered, the larger blue area first.
        assertEquals("Blue", labels.get(0).text);
        assertEquals(0.6f, labels.get(0).confidence, 0.001f);
        assertEquals("Red", labels.get(1).text);
        // released stays false until close is called.
        assertFalse(labeler.released);

        labeler.close();
        assertTrue(labeler.released);
        try {
            labeler.detect(image);
            fail("a closed labeler refuses");
        } catch (failure.TaskException e) {
            assertEquals(14, e.code);
        }
        CountDownLatch logged = new CountDownLatch(1);
        // The latch shows a task queued after close still runs within 5 seconds.
        sdk.TaskExecutor.INSTANCE.execute(logged::countDown);
        assertTrue(logged.await(5, TimeUnit.SECONDS));
    }
}
