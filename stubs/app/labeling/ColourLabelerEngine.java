package app.labeling;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

import failure.TaskException;
import settings.LabelerOptions;
import vision.ImageInput;
import vision.ImageLabel;

/**
 * Stands for ML Kit's labeling engines, whose model can't be had: it labels an image by its colours.
 * Every pixel counts for one colour name; a name's confidence is its share of the pixels, and the
 * names that reach the options' confidence are returned, the most common first. Detect before load
 * or after release fails with code 14 (the model is not available).
 */
public class ColourLabelerEngine implements LabelerEngine {

    /** The label names; a label's index is its place here. */
    static final String[] NAMES = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "Pink", "Black", "Grey", "White"};

    public final LabelerOptions options;
    public boolean loaded;

    public ColourLabelerEngine(Context context, LabelerOptions options) {
        this.options = options;
    }

    @Override
    public ArrayList detect(ImageInput image) {
        if (!loaded) {
            raise(new TaskException("The labeling model is not loaded", 14));
        }
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] counts = new int[NAMES.length];
        float[] hsv = new float[3];
        for (int pixel : pixels) {
            counts[nameOf(pixel, hsv)]++;
        }
        ArrayList<ImageLabel> labels = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            float confidence = pixels.length == 0 ? 0f : counts[i] / (float) pixels.length;
            if (counts[i] > 0 && confidence >= options.target) {
                labels.add(new ImageLabel(NAMES[i], confidence, i));
            }
        }
        labels.sort((a, b) -> Float.compare(b.confidence, a.confidence));
        return labels;
    }

    @Override
    public void load() {
        loaded = true;
    }

    @Override
    public void release() {
        loaded = false;
    }

    /** The index in {@link #NAMES} of a pixel's colour. */
    static int nameOf(int pixel, float[] hsv) {
        Color.colorToHSV(pixel, hsv);
        if (hsv[2] < 0.2f) {
            return 8;
        }
        if (hsv[1] < 0.15f) {
            return hsv[2] > 0.85f ? 10 : 9;
        }
        float hue = hsv[0];
        if (hue < 15 || hue >= 345) {
            return 0;
        }
        if (hue < 45) {
            return 1;
        }
        if (hue < 70) {
            return 2;
        }
        if (hue < 165) {
            return 3;
        }
        if (hue < 195) {
            return 4;
        }
        if (hue < 255) {
            return 5;
        }
        return hue < 290 ? 6 : 7;
    }

    /** Throws a checked exception from detect: the library's engine declares it, the interface here does not. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> void raise(Throwable e) throws T {
        throw (T) e;
    }
}
