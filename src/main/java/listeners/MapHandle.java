package listeners;

/** What hosts a map: a map's delegate is created for it. */
public interface MapHandle {
}
