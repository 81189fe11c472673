package recorder;

/** A list of sliders; {@link #listener} is told when one moves. */
public abstract class SliderList {
    public SliderListener listener;
}
