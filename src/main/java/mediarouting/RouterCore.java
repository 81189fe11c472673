package mediarouting;

import java.util.Collection;

/**
 * The media router: the selected route and its controller, and a route being switched to while
 * its group controller reports the routes it has.
 */
public class RouterCore {
    /** A route switch waiting for its controller's first routes: the provider it goes to. */
    public static class PendingSelection {
        public final Object provider;

        public PendingSelection(Object provider) {
            this.provider = provider;
        }
    }

    public RouteEntry selectedRoute;
    public GroupRouteController selectedController;
    public GroupRouteController pendingController;
    public PendingSelection pendingSelection;

    /** The router's unique id of route {@code id} of {@code provider}. */
    public String assignRouteId(Object provider, String id) {
        return System.identityHashCode(provider) + ":" + id;
    }

    /** Makes {@code route} (controlled by {@code controller}) the selected route of {@code router}, with its group members. */
    public void applyRouteChange(RouterCore router, RouteEntry route, GroupRouteController controller, int reason,
                                 PendingSelection selection, Collection members) {
        router.selectedRoute = route;
        router.selectedController = controller;
        route.updateMembers(members);
    }

    /** Takes what {@code descriptor} tells of {@code route}. */
    public void updateRoute(RouteEntry route, RouteDescriptor descriptor) {
        route.update(descriptor);
    }
}
