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
}
