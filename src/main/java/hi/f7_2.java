package hi;

import java.io.File;
import java.util.ArrayList;

/**
 * An entry of the media editor (a photo or video being edited) and its parts: {@code T} the entry's
 * items; per item {@code W} offset, {@code V} alpha, {@code P} size or opacity, {@code X} start time;
 * for the entry {@code u0} text scale, {@code E} scale, {@code F} horizontal offset, {@code a0}
 * anchor, {@code G} elevation, {@code r0} start time, {@code s0} playback rate, {@code Z} seek
 * progress, {@code t0} time scale, {@code D} seek time; {@code j} set when the entry changed;
 * {@code o0} and {@code p0} the files of its round video.
 */
public class f7_2 {
    public ArrayList<f7_2> T;
    public float W;
    public float V;
    public float P;
    public long X;
    public float u0;
    public float E;
    public float F;
    public float a0;
    public float G;
    public long r0;
    public float s0;
    public float Z;
    public float t0;
    public long D;
    public boolean j;
    public File o0;
    public String p0;

    /** The recorded video of a camera entry, its thumbnail path and its length in ms. */
    public File file;
    public String thumbPath;
    public long duration;
    /** The parts of a collage entry and how they are laid out. */
    public ArrayList<f7_2> collageContent;
    public Object collageLayout;
    /** The recording's flags, kept from the camera. */
    public boolean J0;
    public boolean K0;
    /** Who may see the story, as the account's privacy choice. */
    public int privacy;
    /** The size of the output picture. */
    public int i0;
    public int j0;
    /** The size of the video shown. */
    public int k0;
    public int l0;

    /** An entry for the video just recorded to {@code file}. */
    public static f7_2 o(File file, String thumbPath, long duration) {
        f7_2 entry = new f7_2();
        entry.file = file;
        entry.thumbPath = thumbPath;
        entry.duration = duration;
        return entry;
    }

    /** An entry of the collage made of {@code content} laid out as {@code layout}. */
    public static f7_2 a(Object layout, ArrayList<f7_2> content) {
        f7_2 entry = new f7_2();
        entry.collageLayout = layout;
        entry.collageContent = new ArrayList<>(content);
        return entry;
    }

    /** Fits the video ({@code k0} x {@code l0}) into the output: scale {@code E}, offset {@code F}. */
    public void A() {
        if (k0 <= 0 || l0 <= 0 || i0 <= 0 || j0 <= 0) {
            return;
        }
        E = Math.min(i0 / (float) k0, j0 / (float) l0);
        F = (i0 - k0 * E) / 2f;
    }

    /** Marks a new entry as changed, so that the editor draws it from scratch. */
    public void B() {
        j = true;
    }

    /** Takes in the entry's change: clears {@code j} before its painting is drawn again. */
    public void f() {
        j = false;
    }
}
