package hi;

/** A part of the story camera that acts on it: {@code a} the camera. */
public class h5 {
    public final ta_2 a;

    public h5(ta_2 camera) {
        a = camera;
    }
}
