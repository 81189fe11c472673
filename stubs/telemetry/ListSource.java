package telemetry;

/** Twin of the library's immutable list ({@link app.model.ImmutableList}) under its telemetry name. */
public abstract class ListSource extends app.model.ImmutableList {
}
