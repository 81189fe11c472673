package hi;

/** A part of the story camera that acts on it: {@code S1} the camera. */
public class ja_2 {
    public final ta_2 S1;

    public ja_2(ta_2 camera) {
        S1 = camera;
    }
}
