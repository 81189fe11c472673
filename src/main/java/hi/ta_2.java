package hi;

/**
 * The media editor's window: {@code w1} its entities layer, {@code Y0} the second preview,
 * {@code d1} the preview surface, {@code L1} the entry of the round video.
 */
public class ta_2 {
    public o5_2 w1;
    public y5_2 Y0;
    public r_2 d1;
    public f7_2 L1;
}
