package store;

/**
 * Stands for the data transport runtime's event-store function (package-private in the library):
 * work done on the store's database, which it is handed, returning a result.
 */
public interface DatabaseFunction {
    Object apply(Object database);
}
