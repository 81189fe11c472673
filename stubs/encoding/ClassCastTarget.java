package encoding;

/** Twin of {@link app.encoding.ClassCastTarget} under the name the chained encoders use. */
public interface ClassCastTarget extends app.encoding.ClassCastTarget {
}
