package hi;

/** The editor's mode sheet of the story camera: {@code P} the camera; {@code c} closes the sheet. */
public abstract class m9_2 {
    public final ta_2 P;

    public m9_2(ta_2 camera) {
        P = camera;
    }

    public abstract void c(boolean animated, boolean dismissed);
}
