package app.pelnerio.task;

/** {@link app.keys.WrapperKey} under the name the gift sheets use. */
public class WrapperKey extends app.keys.WrapperKey {
}
