package widgets;

/** A place put on a story: its name and where it is. */
public class LocationInfo {
    public final String title;
    public final double latitude;
    public final double longitude;

    public LocationInfo(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
