package hi;

/** What the story camera's recording reports to: {@code a} the camera. */
public class q9_2 {
    public final ta_2 a;

    public q9_2(ta_2 camera) {
        a = camera;
    }
}
