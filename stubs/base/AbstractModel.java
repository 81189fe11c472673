package base;

/**
 * Stands in for the renamed library base class that app.model2.ModelBase extends; ModelBase adds
 * nothing and uses none of its members, so it has none.
 */
public class AbstractModel {
}
