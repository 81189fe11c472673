package recorder;

/** One slider of a list: its id and its value. */
public class SliderItem {
    public final int id;
    public float value;

    public SliderItem(int id, float value) {
        this.id = id;
        this.value = value;
    }
}
