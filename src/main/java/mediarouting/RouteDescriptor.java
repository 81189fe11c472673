package mediarouting;

/** What a provider tells of a media route: its id (unique within the provider) and name. */
public class RouteDescriptor {
    public final String id;
    public final String name;

    public RouteDescriptor(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
