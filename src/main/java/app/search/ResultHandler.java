package app.search;

/** {@link giveaway.ResultHandler} under the name the contacts search uses. */
public interface ResultHandler extends giveaway.ResultHandler {
}
