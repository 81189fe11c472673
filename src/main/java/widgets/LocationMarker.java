package widgets;

/** The marker of a place on a story: the place's name as a label. */
public interface LocationMarker {
    /** Shows {@code location}, whose details come from {@code account}. */
    void setLocation(int account, LocationInfo location, boolean animated);
}
