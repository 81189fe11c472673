package indicator;

/** The segments that a bar shows side by side, one per step. */
public class SegmentIndicator {
    /** How many segments the row has. */
    public int count;

    public SegmentIndicator(int count) {
        this.count = count;
    }
}
