package base;

/**
 * Stands in for the renamed library base class that app/model2's records extend. They are final,
 * add no methods and use none of its members, so it is a plain class with none; it is not Guava's
 * ImmutableCollection (app.model.AbstractImmutableCollection), which they could not extend.
 */
public class AbstractImmutableCollection {
}
