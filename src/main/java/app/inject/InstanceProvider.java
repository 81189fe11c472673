package app.inject;

/** Hands out an instance of what it provides. */
public interface InstanceProvider {
    Object get();
}
