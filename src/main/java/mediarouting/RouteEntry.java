package mediarouting;

import java.util.ArrayList;
import java.util.Collection;

/** A media route the router knows: its provider, its id there, the router's unique id for it, and its members when it is a group. */
public class RouteEntry {
    public final Object provider;
    public final String descriptorId;
    public final String uniqueId;
    public final boolean isDefault;
    public RouteDescriptor descriptor;
    public final ArrayList members = new ArrayList<>();

    public RouteEntry(Object provider, String descriptorId, String uniqueId, boolean isDefault) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
        this.isDefault = isDefault;
    }

    /** Takes what {@code descriptor} tells of the route. */
    public void update(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Takes the group's members (route descriptors) in place of the ones it had. */
    public void updateMembers(Collection collection) {
        members.clear();
        if (collection != null) {
            members.addAll(collection);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteEntry && ((RouteEntry) o).uniqueId.equals(uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }
}
