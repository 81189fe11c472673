package lg;

/** The item of one chip of a {@link n0_2}: the text it shows. */
public class l0_2 {
    public final CharSequence text;

    public l0_2(CharSequence text) {
        this.text = text;
    }
}
