package app.pelnerio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;

/**
 * Starts the app from its launcher activity in Robolectric, prints the texts on screen and writes
 * a screenshot to target/start-screen.png. Not part of the test suite: README, "Starting the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.start();
        app.waitFor("the first screen", () -> !app.texts().isEmpty());
        for (int i = 0; i < 50; i++) {
            app.idle();
            Thread.sleep(10);
        }
        System.out.println("On screen:");
        for (String text : app.texts()) {
            System.out.println("  " + text);
        }
        View root = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
