package hi;

/** The media editor's preview inside its window: {@code D0} the window's layout. */
public abstract class ha_2 extends y5_2 {
    public ta_2 D0;
}
