package mediarouting;

/** Controls a route that groups other routes. */
public class GroupRouteController {
    public final String routeId;

    public GroupRouteController(String routeId) {
        this.routeId = routeId;
    }
}
