package app.factory;

/** Makes an object each time it is asked. */
public interface ObjectFactory {
    Object get();
}
